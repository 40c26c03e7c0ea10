precision mediump float;
uniform sampler2D texture;
uniform float lifeTime;
uniform vec2 iResolution;
varying vec2 v_textureCoord;

void main() {
    float columns = pow(max(sin(v_textureCoord.x * iResolution.x / 300.0 + lifeTime * 0.3), 0.0), 8.0);
    vec4 c = texture2D(texture, v_textureCoord);
    gl_FragColor = vec4(c.rgb + 0.3 * columns, c.a);
}
