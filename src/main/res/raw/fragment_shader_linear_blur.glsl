#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif

uniform sampler2D u_image;
// The blur grows from none at the start point to full at the end point, 0..1 of the image, y
// down; the side behind the start point stays sharp.
uniform vec2 u_startPosition;
uniform vec2 u_endPosition;
// Blur radius and image size in pixels.
uniform float u_blurRadius;
uniform vec2 u_texSize;
// Direction of this pass; a second pass with the crossed direction completes the 2D blur.
uniform vec2 u_delta;

varying vec2 v_texCoord;

void main() {
    vec2 start = u_startPosition * u_texSize;
    vec2 line = u_endPosition * u_texSize - start;
    // The image is in GL order (t = 0 at its bottom), the positions count from its top.
    vec2 pos = vec2(v_texCoord.x, 1.0 - v_texCoord.y);
    float along = dot(pos * u_texSize - start, line) / max(dot(line, line), 0.0001);
    float radius = clamp(along, 0.0, 1.0) * u_blurRadius;

    vec2 reach = u_delta / u_texSize * radius;
    vec4 sum = vec4(0.0);
    float total = 0.0;
    for (int i = -15; i <= 15; i++) {
        float percent = float(i) / 15.0;
        float weight = exp(-4.0 * percent * percent);
        sum += texture2D(u_image, v_texCoord + reach * percent) * weight;
        total += weight;
    }
    gl_FragColor = sum / total;
}
