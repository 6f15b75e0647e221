// The program defines DYNAMIC_INPUT when its input is an external texture.
#ifdef DYNAMIC_INPUT
#extension GL_OES_EGL_image_external : require
#endif
precision mediump float;

#ifdef DYNAMIC_INPUT
uniform samplerExternalOES u_image;
#else
uniform sampler2D u_image;
#endif
uniform mat4 u_colorMatrix;
uniform vec4 u_colorOffset;
uniform vec4 u_outsideLineColor;
uniform float u_outsideLineAspect;
// Centre x, y and width, height of the visible image, relative to the stage.
uniform vec4 u_outsideRangeRect;

varying vec2 v_texCoord;
// 0..1 inside the visible image.
varying vec2 v_backgroundTexCoord;

void main() {
    vec4 color = texture2D(u_image, v_texCoord);
    if (color.a > 0.0) {
        color.rgb /= color.a;
    }
    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);

    // Where the sticker leaves the visible image it is striped with the outside line colour. The
    // stripes are laid out in stage units, x scaled by the stage aspect, so they stay diagonal.
    if (any(lessThan(v_backgroundTexCoord, vec2(0.0))) || any(greaterThan(v_backgroundTexCoord, vec2(1.0)))) {
        vec2 stage = u_outsideRangeRect.xy + (v_backgroundTexCoord - 0.5) * u_outsideRangeRect.zw;
        float stripe = step(0.5, fract((stage.x * u_outsideLineAspect + stage.y) * 40.0));
        color.rgb = mix(color.rgb, u_outsideLineColor.rgb, stripe * u_outsideLineColor.a);
    }
    gl_FragColor = vec4(color.rgb * color.a, color.a);
}
