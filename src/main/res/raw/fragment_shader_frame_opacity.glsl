precision mediump float;

uniform sampler2D u_image;
uniform mat4 u_colorMatrix;
uniform vec4 u_colorOffset;

varying vec2 v_texCoord;

void main() {
    vec4 color = texture2D(u_image, v_texCoord);
    if (color.a > 0.0) {
        color.rgb /= color.a;
    }
    // The Android matrix rows arrive as columns, so the colour is multiplied from the left.
    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);
    gl_FragColor = vec4(color.rgb * color.a, color.a);
}
