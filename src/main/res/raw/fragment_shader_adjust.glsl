precision mediump float;

uniform sampler2D u_image;
uniform float u_blacks;
uniform float u_whites;
uniform float u_temperature;
uniform float u_gamma;
uniform float u_shadows;
uniform float u_highlights;
uniform mat4 u_colorMatrix;
uniform vec4 u_colorOffset;

varying vec2 v_texCoord;

void main() {
    vec4 color = texture2D(u_image, v_texCoord);
    vec3 c = color.a > 0.0 ? color.rgb / color.a : vec3(0.0);

    // Blacks and whites move the black and the white point by up to a fifth of the range.
    float blackPoint = -0.2 * u_blacks;
    float whitePoint = 1.0 - 0.2 * u_whites;
    c = clamp((c - blackPoint) / (whitePoint - blackPoint), 0.0, 1.0);

    // Shadows lift or lower the tones below mid grey, highlights those above it.
    float luminance = dot(c, vec3(0.299, 0.587, 0.114));
    c += u_shadows * 0.25 * (1.0 - smoothstep(0.0, 0.5, luminance));
    c += u_highlights * 0.25 * smoothstep(0.5, 1.0, luminance);

    // Positive temperature is warmer (more red, less blue).
    c += vec3(0.1, 0.0, -0.1) * u_temperature;

    c = pow(clamp(c, 0.0, 1.0), vec3(1.0 / max(u_gamma, 0.01)));

    // The Android matrix rows arrive as columns, so the colour is multiplied from the left.
    vec4 result = clamp(vec4(c, color.a) * u_colorMatrix + u_colorOffset, 0.0, 1.0);
    gl_FragColor = vec4(result.rgb * result.a, result.a);
}
