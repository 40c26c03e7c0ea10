precision mediump float;
uniform sampler2D u_texture0, u_texture1;
uniform vec3 u_sceneAmbientColor, u_directionalLightDirection, u_directionalLightColor, u_eyePosition, u_antiEye;
uniform float u_specularCoefficient;
varying vec2 v_textureCoords;

void main() {
    vec3 n = normalize(texture2D(u_texture1, v_textureCoords).rgb * 2.0 - 1.0);
    vec3 l = normalize(-u_directionalLightDirection);
    float specular = u_specularCoefficient * pow(max(dot(reflect(-l, n), -u_antiEye), 0.0), 16.0);
    vec4 c = texture2D(u_texture0, v_textureCoords);
    gl_FragColor = vec4(c.rgb * (u_sceneAmbientColor + u_directionalLightColor * max(dot(n, l), 0.0)) + u_directionalLightColor * specular, c.a);
}
