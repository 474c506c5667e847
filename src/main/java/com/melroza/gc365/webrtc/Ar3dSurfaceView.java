/*
 * Hosts a translucent GLES 3 surface whose renderer draws AR effects over the video. Each public
 * setter hands its argument to the renderer through queueEvent, so the renderer is only called on
 * the GL thread that owns its context. The queued tasks reach the renderer through the static run*
 * entry points and their private helpers.
 */
package com.melroza.gc365.webrtc;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeferredTask;
import unnamed.DispatchRunnable;
import unnamed.TaskDispatcher;

// Translucent GLES 3 surface layered over the video that renders the AR effects.
public final class Ar3dSurfaceView extends GLSurfaceView {
   private final Ar3dGraphicsRenderer renderer;

   public final void setActiveEffect(final String effectId){
      this.queueEvent(new TaskDispatcher(this, effectId, (byte) 1));
   }
   public final void updateFacePose(final FaceMeshData data){
      this.queueEvent(new TaskDispatcher(this, data, (byte) 2));
   }
   public final void setFrontCamera(boolean isFront) {
      this.queueEvent(new DispatchRunnable(this, isFront, (byte) 0));
   }
   public final void clear() {
      this.queueEvent(new DeferredTask(this, (byte)2));
   }
   // Entry points used by the tasks queued on the GL thread
   public static void runClear(Ar3dSurfaceView view) {
      clear$lambda$3(view);
   }
   public static void runSetFrontCamera(Ar3dSurfaceView view, boolean isFront) {
      setFrontCamera$lambda$1(view, isFront);
   }
   public static void runUpdateFacePose(Ar3dSurfaceView view, FaceMeshData data) {
      updateFacePose$lambda$2(view, data);
   }
   public static void runSetActiveEffect(Ar3dSurfaceView view, String effectId) {
      setActiveEffect$lambda$0(view, effectId);
   }
   private static final void setActiveEffect$lambda$0(Ar3dSurfaceView view, String effectId) {
      view.renderer.setActiveEffect(effectId);
   }
   private static final void setFrontCamera$lambda$1(Ar3dSurfaceView view, boolean isFront) {
      view.renderer.setFrontCamera(isFront);
   }
   private static final void updateFacePose$lambda$2(Ar3dSurfaceView view, FaceMeshData data) {
      view.renderer.updateFacePose(data);
   }
   private static final void clear$lambda$3(Ar3dSurfaceView view) {
      // Clearing just selects the "none" id, which is the catalog's unfiltered Original entry.
      view.renderer.setActiveEffect("none");
   }
   public Ar3dSurfaceView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      // When bit 2 of mask is set, attrs is treated as defaulted and replaced with null. The
      // one-argument constructor passes 2.
      this(context, (mask & 2) != 0 ? null : attrs);
   }
   public Ar3dSurfaceView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.renderer = new Ar3dGraphicsRenderer(context);
      // The client version and the config chooser must be set before setRenderer, because
      // GLSurfaceView throws if they are set after it.
      this.setEGLContextClientVersion(3);
      this.setZOrderMediaOverlay(true);
      // -3 is PixelFormat.TRANSLUCENT. Together with the 8-bit alpha channel chosen below,
      // transparent pixels let the video underneath show through.
      this.getHolder().setFormat(-3);
      this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
      this.setRenderer(this.renderer);
      // Mode 1 is continuous rendering, so frames are drawn without any requestRender calls.
      this.setRenderMode(1);
   }
   public Ar3dSurfaceView(Context context) {
      this(context, null, 2, null);
   }
}
