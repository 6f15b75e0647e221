package ly.img.android.opengl.textures;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * A GL texture. The texture object is created on the GL thread when it is first needed; its
 * filter and wrap mode ({@link #setBehave}) are applied when it is next bound.
 * <p>
 * Colours are premultiplied by alpha.
 */
public abstract class GlTexture {

    /**
     * Subclasses set the size when they allocate or upload.
     */
    protected int textureWidth;
    protected int textureHeight;

    private int textureHandle = 0;
    private boolean hasTexture = false;

    private int minFilter = GLES20.GL_LINEAR;
    private int magFilter = GLES20.GL_LINEAR;
    private int wrapMode = GLES20.GL_CLAMP_TO_EDGE;
    /**
     * True at first, so the first bind sets every parameter.
     */
    private boolean behaveChanged = true;

    /**
     * @param filter the minifying filter; the magnifying filter is the same without mipmaps
     *               (GL_LINEAR for GL_LINEAR_MIPMAP_LINEAR).
     * @param wrap   the wrap mode for both directions.
     */
    public void setBehave(int filter, int wrap) {
        setBehave(filter, magFilterOf(filter), wrap);
    }

    /**
     * @param minFilter the minifying filter.
     * @param magFilter the magnifying filter.
     * @param wrap      the wrap mode for both directions.
     */
    public void setBehave(int minFilter, int magFilter, int wrap) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapMode = wrap;
        behaveChanged = true;
    }

    private static int magFilterOf(int filter) {
        switch (filter) {
            case GLES20.GL_NEAREST_MIPMAP_NEAREST:
            case GLES20.GL_NEAREST_MIPMAP_LINEAR:
                return GLES20.GL_NEAREST;
            case GLES20.GL_LINEAR_MIPMAP_NEAREST:
            case GLES20.GL_LINEAR_MIPMAP_LINEAR:
                return GLES20.GL_LINEAR;
            default:
                // Filters without mipmaps are used for magnifying as they are.
                return filter;
        }
    }

    public int getTextureWidth() {
        return textureWidth;
    }

    public int getTextureHeight() {
        return textureHeight;
    }

    /**
     * @return true for a GL_TEXTURE_EXTERNAL_OES texture, which a program reads with
     * setUseDynamicInput(true).
     */
    public boolean isExternalTexture() {
        return false;
    }

    protected int getTextureTarget() {
        return isExternalTexture() ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
    }

    /**
     * @return true if the minifying filter reads mipmaps, which then must be generated.
     */
    protected boolean needsMipmaps() {
        // Every filter other than GL_NEAREST and GL_LINEAR counts as a mipmap filter.
        return minFilter != GLES20.GL_NEAREST && minFilter != GLES20.GL_LINEAR;
    }

    /**
     * @return the texture name, created on the first call.
     */
    protected int getTextureHandle() {
        if (!hasTexture) {
            int[] handles = new int[1];
            GLES20.glGenTextures(1, handles, 0);
            textureHandle = handles[0];
            hasTexture = true;
            // A new texture object has GL's default parameters, so they are applied on its first
            // bind.
            behaveChanged = true;
        }
        return textureHandle;
    }

    /**
     * Binds the texture to the active texture unit.
     */
    protected void bind() {
        // External textures bind to GL_TEXTURE_EXTERNAL_OES and all others to GL_TEXTURE_2D.
        int target = getTextureTarget();
        GLES20.glBindTexture(target, getTextureHandle());
        // Parameters are sent only after a change, not on every bind.
        if (behaveChanged) {
            behaveChanged = false;
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, wrapMode);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, wrapMode);
        }
    }

    /**
     * Binds the texture to a texture unit and points a sampler uniform of the current program at
     * that unit.
     *
     * @param uniformHandle the sampler's location; -1 is ignored by GL.
     * @param textureUnit   GLES20.GL_TEXTURE0, GL_TEXTURE1, ...
     */
    public void bindTexture(int uniformHandle, int textureUnit) {
        // The unit is made active first, because glBindTexture binds to the active unit.
        GLES20.glActiveTexture(textureUnit);
        bind();
        // The sampler takes the unit index, e.g. GL_TEXTURE1 gives 1; this writes to the current
        // program.
        GLES20.glUniform1i(uniformHandle, textureUnit - GLES20.GL_TEXTURE0);
    }
}
