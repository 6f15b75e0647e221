package ly.img.android.opengl.canvas;

import android.support.annotation.NonNull;

/**
 * A shape with a second set of texture coordinates, a_backgroundTexCoord, for sampling the
 * background under the layer.
 */
public class GlLayerShape extends GlShape {

    /**
     * @param verticesData x, y, u, v per vertex; the background coordinates start as a copy of
     *                     u, v.
     * @param isStatic     true if the vertices are never updated.
     */
    public GlLayerShape(@NonNull float[] verticesData, boolean isStatic) {
        // Each vertex takes four floats; integer division drops any remainder, so 18 floats make 4
        // vertices and the last two floats are ignored.
        super(isStatic, verticesData.length / 4, ATTRIBUTE_POSITION, ATTRIBUTE_TEXTURE_COORDINATE, ATTRIBUTE_BACKGROUND_TEXTURE_COORDINATE);

        int vertexCount = verticesData.length / 4;
        float[] positions = new float[vertexCount * 2];
        float[] textureCoordinates = new float[vertexCount * 2];
        for (int i = 0; i < vertexCount; i++) {
            positions[i * 2] = verticesData[i * 4];
            positions[i * 2 + 1] = verticesData[i * 4 + 1];
            textureCoordinates[i * 2] = verticesData[i * 4 + 2];
            textureCoordinates[i * 2 + 1] = verticesData[i * 4 + 3];
        }
        // The same array is passed twice, so the background coordinates start equal to the layer
        // texture coordinates.
        updateVerticesData(positions, textureCoordinates, textureCoordinates);
    }

    /**
     * @param positions                    x, y per vertex in clip space.
     * @param textureCoordinates           u, v per vertex of the layer texture.
     * @param backgroundTextureCoordinates u, v per vertex of the background texture.
     */
    public void updateVerticesData(@NonNull float[] positions, @NonNull float[] textureCoordinates, @NonNull float[] backgroundTextureCoordinates) {
        // The indices follow the attribute order given to the constructor: 0 position, 1 texture,
        // 2 background. All three arrays need two floats per vertex.
        setAttributeData(0, positions);
        setAttributeData(1, textureCoordinates);
        setAttributeData(2, backgroundTextureCoordinates);
    }
}
