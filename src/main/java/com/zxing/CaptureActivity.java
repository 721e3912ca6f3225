/*
 * Scans codes with the camera. surfaceCreated opens the camera, starts the preview and asks for
 * one frame. onPreviewFrame passes each frame to handleDecode, which either asks for the next
 * frame or opens a page for the decoded text and finishes. The camera is shared state, released by
 * closeCamera from onPause, surfaceDestroyed and failures.
 */
package com.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.activity.ActivityWeb;
import com.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import org.obvaren.fcjy.R;

/**
 * 扫一扫: camera preview frames decoded with zxing; a URL opens ActivityWeb, other text ActivityString.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera mCamera;
    /**
     * Reused for every frame and reset after each attempt.
     */
    private MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for finding codes in harder frames.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        ((SurfaceView) findViewById(R.id.svPreview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera; returns null when the device has none, which is
            // handled like any other failure.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only where supported; other devices keep their default mode.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Rotates the preview for a portrait screen; the frame bytes keep the sensor's
            // orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // One-shot: one frame is delivered and handleDecode requests each next one, so frames
            // are not queued while decoding.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
            Toast("无法打开相机，请检查相机权限");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for each frame so the bytes are read with the current
        // dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        handleDecode(data, size.width, size.height);
    }

    /**
     * Decodes one NV21 frame; on a result opens the page for it and finishes, else asks for the next frame.
     */
    public void handleDecode(byte[] data, int width, int height) {
        // The whole frame is scanned, with no crop.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // nothing found in this frame
        } finally {
            // Clears the reader's state in every case before the next frame.
            mReader.reset();
        }
        if (result == null) {
            // mCamera is null once closed, so no frame is requested after pause or destroy.
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(this);
            }
            return;
        }
        String text = result.getText();
        Log("xx 扫描结果  " + text);
        Bundle bundle = new Bundle();
        if (text.toLowerCase().startsWith("http://") || text.toLowerCase().startsWith("https://")) {
            bundle.putString("url", text);
            StartActivity(ActivityWeb.class, bundle);
        } else {
            bundle.putString("string", text);
            StartActivity(ActivityString.class, bundle);
        }
        finish();
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Clearing the callback before release means no new frame is delivered to this
            // activity.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling makes later calls do nothing, since onPause and surfaceDestroyed can both
            // run.
            mCamera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }
}
