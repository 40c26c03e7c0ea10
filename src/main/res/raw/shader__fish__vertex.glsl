uniform mat4 u_MVP_Matrix, u_MV_Matrix;
uniform float u_lifeTime, u_length, u_xFrom, u_waveSize, u_wavesCount, u_speed;
attribute vec4 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;
varying vec2 v_textureCoords;

void main() {
    float x = max(a_textureCoords.x - u_xFrom, 0.0);
    vec4 p = a_position;
    p.y += sign(x) * u_waveSize * abs(p.x) * sin(6.2832 * u_wavesCount * x / u_length - u_lifeTime * u_speed);
    v_textureCoords = a_textureCoords;
    gl_Position = u_MVP_Matrix * p;
}
