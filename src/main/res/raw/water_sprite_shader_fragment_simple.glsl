precision mediump float;
uniform sampler2D texture;
uniform float lifeTime;
uniform vec2 iResolution;
varying vec2 v_textureCoord;

void main() {
    vec2 ripple = 0.01 * sin(v_textureCoord.yx * iResolution.yx / 200.0 + lifeTime);
    gl_FragColor = texture2D(texture, v_textureCoord + ripple);
}
