// The program defines DYNAMIC_INPUT when its input is an external (camera) texture.
#ifdef DYNAMIC_INPUT
#extension GL_OES_EGL_image_external : require
#endif
#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif

#ifdef DYNAMIC_INPUT
uniform samplerExternalOES u_image;
#else
uniform sampler2D u_image;
#endif
uniform sampler2D u_lutTexture;
uniform float u_texRes;
uniform float u_hTileCount;
uniform float u_vTileCount;
uniform float u_intensity;

varying vec2 v_texCoord;

// LUT layout: u_hTileCount * u_vTileCount tiles, one per blue level, numbered row by row from the
// top left of the u_texRes square. A tile is floor(u_texRes / tile count) texels wide and high;
// texel (x, y) of tile n holds red x / (width - 1), green y / (height - 1), blue n / (tiles - 1).
// The LUT is sampled with NEAREST, so the lookup interpolates itself: bilinear inside a tile,
// linear between the two nearest tiles.

vec3 lutTexel(float tile, vec2 cell, vec2 tileSize) {
    float row = floor((tile + 0.5) / u_hTileCount);
    vec2 origin = vec2(tile - row * u_hTileCount, row) * tileSize;
    return texture2D(u_lutTexture, (origin + cell + 0.5) / u_texRes).rgb;
}

vec3 lutTile(float tile, vec2 rg, vec2 tileSize) {
    vec2 pos = rg * (tileSize - 1.0);
    vec2 c0 = floor(pos);
    vec2 c1 = min(c0 + 1.0, tileSize - 1.0);
    vec2 f = pos - c0;
    return mix(
        mix(lutTexel(tile, c0, tileSize), lutTexel(tile, vec2(c1.x, c0.y), tileSize), f.x),
        mix(lutTexel(tile, vec2(c0.x, c1.y), tileSize), lutTexel(tile, c1, tileSize), f.x),
        f.y);
}

void main() {
    vec4 color = texture2D(u_image, v_texCoord);
    vec3 c = clamp(color.a > 0.0 ? color.rgb / color.a : vec3(0.0), 0.0, 1.0);

    vec2 tileSize = floor(u_texRes / vec2(u_hTileCount, u_vTileCount) + 0.001);
    float lastTile = u_hTileCount * u_vTileCount - 1.0;
    float blue = c.b * lastTile;
    float t0 = floor(blue);
    float t1 = min(t0 + 1.0, lastTile);
    vec3 lut = mix(lutTile(t0, c.rg, tileSize), lutTile(t1, c.rg, tileSize), blue - t0);

    gl_FragColor = vec4(mix(c, lut, u_intensity) * color.a, color.a);
}
