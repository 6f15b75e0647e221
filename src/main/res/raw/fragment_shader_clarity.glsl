precision mediump float;

uniform sampler2D u_image;
// Size of one pixel in texture coordinates.
uniform vec2 u_pixelDimension;
uniform float u_clarity;
uniform mat4 u_colorMatrix;
uniform vec4 u_colorOffset;

varying vec2 v_texCoord;

void main() {
    vec4 color = texture2D(u_image, v_texCoord);

    // Local contrast: the difference to a wide blur (two rings of eight samples, 6 and 12 pixels
    // out) is added back, scaled by the clarity and weighted towards the mid tones.
    vec3 blur = vec3(0.0);
    for (int i = 0; i < 8; i++) {
        float angle = float(i) * 0.785398;
        vec2 dir = vec2(cos(angle), sin(angle)) * u_pixelDimension;
        blur += texture2D(u_image, v_texCoord + dir * 6.0).rgb;
        blur += texture2D(u_image, v_texCoord + dir * 12.0).rgb;
    }
    blur /= 16.0;
    float luminance = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    vec3 rgb = color.rgb + (color.rgb - blur) * u_clarity * (1.0 - abs(2.0 * luminance - 1.0));

    vec3 c = color.a > 0.0 ? clamp(rgb / color.a, 0.0, 1.0) : vec3(0.0);
    // The Android matrix rows arrive as columns, so the colour is multiplied from the left.
    vec4 result = clamp(vec4(c, color.a) * u_colorMatrix + u_colorOffset, 0.0, 1.0);
    gl_FragColor = vec4(result.rgb * result.a, result.a);
}
