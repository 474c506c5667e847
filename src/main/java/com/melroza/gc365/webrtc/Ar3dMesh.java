/*
 * Keeps one renderable mesh in final fields: position, normal and texture-coordinate buffers, a
 * ShortBuffer of triangle indices with its count, and the material values that the renderer sends
 * as shader uniforms. The getters return the stored buffer and array references themselves, so
 * callers share them with the mesh.
 */
package com.melroza.gc365.webrtc;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class Ar3dMesh {
   /**
    * The renderer reads 3 floats per vertex here and from the normals, and 2 per vertex from the
    * texture coordinates.
    */
   private final FloatBuffer vertexBuffer;
   private final FloatBuffer normalBuffer;
   private final FloatBuffer texCoordBuffer;
   private final ShortBuffer indexBuffer;
   /**
    * Number of indices the renderer draws, stored separately from the index buffer.
    */
   private final int indexCount;
   /**
    * RGBA; the renderer uses its rgb for shading and its alpha as the fragment alpha.
    */
   private final float[] baseColor;
   private final float metallic;
   private final float roughness;
   private final boolean isEmissive;
   private final float[] emissiveColor;

   public final FloatBuffer getVertexBuffer() {
      return this.vertexBuffer;
   }

   public final FloatBuffer getNormalBuffer() {
      return this.normalBuffer;
   }

   public final FloatBuffer getTexCoordBuffer() {
      return this.texCoordBuffer;
   }

   public final ShortBuffer getIndexBuffer() {
      return this.indexBuffer;
   }

   public final int getIndexCount() {
      return this.indexCount;
   }

   public final float[] getBaseColor() {
      return this.baseColor;
   }

   public final float getMetallic() {
      return this.metallic;
   }

   public final float getRoughness() {
      return this.roughness;
   }

   public final boolean isEmissive() {
      return this.isEmissive;
   }

   public final float[] getEmissiveColor() {
      return this.emissiveColor;
   }

   /**
    * Stores each reference exactly as given, with no copying or size checks.
    */
   public Ar3dMesh(FloatBuffer vertexBuffer, FloatBuffer normalBuffer, FloatBuffer texCoordBuffer, ShortBuffer indexBuffer, int indexCount, float[] baseColor, float metallic, float roughness, boolean isEmissive, float[] emissiveColor) {
      super();
      this.vertexBuffer = vertexBuffer;
      this.normalBuffer = normalBuffer;
      this.texCoordBuffer = texCoordBuffer;
      this.indexBuffer = indexBuffer;
      this.indexCount = indexCount;
      this.baseColor = baseColor;
      this.metallic = metallic;
      this.roughness = roughness;
      this.isEmissive = isEmissive;
      this.emissiveColor = emissiveColor;
   }

   // Applies default values for the arguments flagged in the mask.
   public Ar3dMesh(FloatBuffer vertexBuffer, FloatBuffer normalBuffer, FloatBuffer texCoordBuffer, ShortBuffer indexBuffer, int indexCount, float[] baseColor, float metallic, float roughness, boolean isEmissive, float[] emissiveColor, int defaultsMask, DefaultConstructorMarker marker) {
      // Mask bits 32 through 512 select defaults for the sixth through tenth parameters, while the
      // first five always pass through; a mask of 192 (64 | 128) gives metallic 0.95 and roughness
      // 0.1. Each defaulted colour is a new array.
      this(vertexBuffer, normalBuffer, texCoordBuffer, indexBuffer, indexCount,
            (defaultsMask & 32) != 0 ? new float[]{1.0F, 1.0F, 1.0F, 1.0F} : baseColor,
            (defaultsMask & 64) != 0 ? 0.95F : metallic,
            (defaultsMask & 128) != 0 ? 0.1F : roughness,
            (defaultsMask & 256) != 0 ? false : isEmissive,
            (defaultsMask & 512) != 0 ? new float[]{0.0F, 0.0F, 0.0F, 1.0F} : emissiveColor);
   }
}
