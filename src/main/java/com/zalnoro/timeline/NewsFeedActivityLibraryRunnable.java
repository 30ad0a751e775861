/*
 * Runs one of six fixed bodies, chosen by classId, each forwarding work to a library object. Case
 * 1 initializes a camera surface processor's GL renderer and reports the result through a future
 * completer. Cases 2 and 5 send input-format changes to an audio or video renderer listener. Case
 * 3 reports a DRM session error and case 4 a downstream format change. Any other id shows a power
 * menu's background window and then runs a callback.
 */
package com.zalnoro.timeline;

import android.view.View;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.skydoves.powermenu.AbstractPowerMenu;

/**
 * Runnable whose classId picks which body runs. target to secondArgument are cast to that case's types, so
 * each id must be built with its objects in that order. The constructor takes the first object
 * before the id.
 */
public final class NewsFeedActivityLibraryRunnable implements Runnable {
    /**
     * Ids 1 to 5 have their own bodies; every other value falls through to the power-menu case.
     */
    public final int classId;
    public final Object target;
    public final Object argument;
    public final Object secondArgument;

    public NewsFeedActivityLibraryRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
        this.secondArgument = obj3;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            // Case 1 expects a DefaultSurfaceProcessor, a ShaderProvider and a Completer, in field
            // order.
            case 1: {
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
                ShaderProvider shaderProvider = (ShaderProvider) this.argument;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.secondArgument;
                try {
                    OpenGlRenderer glRenderer = defaultSurfaceProcessor.mGlRenderer;
                    // An already-initialized renderer throws here; the outer catch turns that into
                    // a failed future.
                    glRenderer.checkInitializedOrThrow(false);
                    try {
                        glRenderer.createEglContext();
                        glRenderer.createTempSurface();
                        glRenderer.makeCurrent(glRenderer.mTempSurface);
                        glRenderer.createProgram(shaderProvider);
                        glRenderer.loadLocations();
                        glRenderer.createTexture();
                    } catch (IllegalStateException | IllegalArgumentException e) {
                        glRenderer.releaseInternal();
                        throw e;
                    }
                    // The GL thread and initialized flag are recorded only after every setup step
                    // succeeded; the completer then resolves with null.
                    glRenderer.mGlThread = Thread.currentThread();
                    glRenderer.mInitialized.set(true);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 2: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                Format format = (Format) this.argument;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.secondArgument;
                AudioRendererEventListener listener = eventDispatcher.listener;
                int sdkInt = Util.SDK_INT;
                // The listener receives the one-argument format callback first, then the one
                // carrying the reuse evaluation.
                listener.onAudioInputFormatChanged(format);
                eventDispatcher.listener.onAudioInputFormatChanged(format, decoderReuseEvaluation);
                return;
            }
            case 3: {
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.argument;
                Exception error = (Exception) this.secondArgument;
                // Case 3 expects a DRM dispatcher, listener and Exception; the dispatcher supplies
                // the window index and media period id.
                listener.onDrmSessionManagerError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, error);
                return;
            }
            case 4: {
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.target;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.argument;
                MediaLoadData mediaLoadData = (MediaLoadData) this.secondArgument;
                // Case 4 follows the same pattern with a MediaLoadData, reported as a downstream
                // format change.
                listener.onDownstreamFormatChanged(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, mediaLoadData);
                return;
            }
            case 5: {
                VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                Format format = (Format) this.argument;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.secondArgument;
                VideoRendererEventListener listener = eventDispatcher.listener;
                int sdkInt = Util.SDK_INT;
                listener.onVideoInputFormatChanged(format);
                eventDispatcher.listener.onVideoInputFormatChanged(format, decoderReuseEvaluation);
                return;
            }
            default: {
                AbstractPowerMenu abstractPowerMenu = (AbstractPowerMenu) this.target;
                View view = (View) this.argument;
                Runnable runnable = (Runnable) this.secondArgument;
                // The background window is shown over the anchor view at offset 0,0 only when
                // showBackground is set; the runnable runs either way.
                if (abstractPowerMenu.showBackground) {
                    abstractPowerMenu.backgroundWindow.showAtLocation(view, 17, 0, 0);
                }
                runnable.run();
                return;
            }
        }
    }
}
