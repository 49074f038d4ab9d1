/*
 * Inflates a view binding and wires both buttons to this fragment's onClick. When an imageUri
 * argument is present, it shows that image in place of the placeholder. The progress bar and GIF
 * view are always hidden.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The image send confirm screen: shows the picked image (argument imageUri) with Back and Send.
 * Send hands imageUri, transPath and deleteOriginFile back as the result (the intent for a target
 * fragment, the arguments for onFragmentResult); Back closes with nothing.
 */
public class MMImageSendConfirmFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; onClick returns at once while it is still null.
     */
    @Nullable
    private ImageSendConfirmBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ImageSendConfirmBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        binding.progressBar.setVisibility(View.GONE);
        binding.viewGif.setVisibility(View.GONE);
        Bundle args = getArguments();
        String imageUri = args == null ? null : args.getString("imageUri");
        // A missing or empty URI keeps the placeholder visible and leaves the image view blank.
        if (imageUri != null && !imageUri.isEmpty()) {
            binding.viewImage.setImageURI(Uri.parse(imageUri));
            binding.viewPlaceHolder.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (binding == null) {
            return;
        }
        if (v == binding.btnBack) {
            dismiss();
        } else if (v == binding.btnSend) {
            // The result is a copy of the arguments, so nothing put into it changes this
            // fragment's own arguments. With no arguments it is an empty bundle.
            Bundle args = getArguments() == null ? new Bundle() : new Bundle(getArguments());
            Intent data = new Intent();
            data.putExtras(args);
            // The result code -1 equals Activity.RESULT_OK. The same bundle is also passed to
            // onFragmentResult.
            finishFragment(-1, data);
            onFragmentResult(args);
        }
    }
}
