// Stand-in for com.yalantis.ucrop.UCropFragment (uCrop, not served by the registry). It shows the
// source picture; cropAndSaveImage cuts the largest centred part of the requested aspect ratio out
// of it, writes that to the output Uri in the requested format and quality, and reports to the
// UCropFragmentCallback (the parent fragment, else the activity).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropFragment extends Fragment {

    public static final String TAG = "UCropFragment";

    private UCropFragmentCallback callback;

    static UCropFragment newInstance(Bundle args) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare ImageView with no crop frame, grid or controls, so the show-grid and
        // hide-controls options change nothing, where uCrop shows the picture under a frame the
        // user can move and scale.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Decoded as a bitmap (ImageDecoder, which setImageURI uses, does not run under Robolectric).
        try (InputStream in = inflater.getContext().getContentResolver()
                .openInputStream(requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            imageView.setImageDrawable(null);
        }
        return imageView;
    }

    public void cropAndSaveImage() {
        if (callback != null) {
            callback.loadingProgress(true);
        }
        ContentResolver resolver = requireContext().getContentResolver();
        Bundle args = requireArguments();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            UCropResult result;
            try {
                result = new UCropResult(Activity.RESULT_OK, crop(resolver, args));
            } catch (Exception e) {
                android.util.Log.e(TAG, "crop failed", e);
                result = new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            }
            UCropResult finished = result;
            main.post(() -> {
                if (callback != null) {
                    callback.loadingProgress(false);
                    callback.onCropFinish(finished);
                }
            });
        }, TAG).start();
    }

    private static Intent crop(ContentResolver resolver, Bundle args) throws Exception {
        Uri input = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Bitmap source;
        try (InputStream in = resolver.openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IllegalArgumentException("Cannot decode " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0f && ratioY > 0f) {
            float ratio = ratioX / ratioY;
            if ((float) width / height > ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                args.getString(UCrop.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name()));
        int quality = args.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = resolver.openOutputStream(output)) {
            if (out == null || !cropped.compress(format, quality, out)) {
                throw new IllegalStateException("Cannot write " + output);
            }
        }
        // Only the output Uri goes back, without the aspect ratio, size and offset extras that
        // uCrop adds to a finished crop's result.
        return new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            this.mResultCode = resultCode;
            this.mResultData = data;
        }
    }
}
