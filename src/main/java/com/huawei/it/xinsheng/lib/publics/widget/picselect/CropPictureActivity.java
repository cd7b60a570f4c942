/*
 * Crops a picture file to the middle of an asked aspect, scales it if asked, shows it with its
 * size, and writes it when the right button is tapped. The intent's data gives the source path;
 * the extras aspectX, aspectY, outputX, outputY and output give the shape, the size and the target
 * file. RESULT_OK is set only when the JPEG write succeeds, and the screen closes either way.
 */
package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import z.td.component.manager.toast.ToastEngine;

/**
 * The larger app's crop screen, as far as this module opens it: the picture cut to the middle
 * part of the aspect it is handed; "Crop" writes it, scaled to the output size, to the output path.
 */
public class CropPictureActivity extends AppBaseActivity {

    /**
     * The crop as shown, kept so the button handler can write it.
     */
    private Bitmap cropped;

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_picture_view;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitle(R.string.lib_crop);
        Bitmap source = BitmapFactory.decodeFile(getIntent().getData().getPath());
        if (source == null) {
            ToastEngine.$(R.string.lib_crop_failed);
            finish();
            // The return is needed because finish() does not stop this method.
            return;
        }
        int aspectX = getIntent().getIntExtra("aspectX", 0);
        int aspectY = getIntent().getIntExtra("aspectY", 0);
        int width = source.getWidth();
        int height = source.getHeight();
        // Zero or negative aspects keep the whole picture.
        if (aspectX > 0 && aspectY > 0) {
            // the largest middle part of the picture with the asked aspect
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        // Math.max keeps each side at least 1 when integer division rounds it down to 0.
        cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        int outputX = getIntent().getIntExtra("outputX", 0);
        int outputY = getIntent().getIntExtra("outputY", 0);
        if (outputX > 0 && outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        }
        ((ImageView) findViewById(R.id.iv_picture)).setImageBitmap(cropped);
        ((TextView) findViewById(R.id.tv_picture_title)).setText(cropped.getWidth() + " x " + cropped.getHeight());
        setRightBtn2Text(R.string.lib_crop);
        setRightBtn2Width();
        listenRightBtn2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("output"))) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    setResult(RESULT_OK);
                } catch (IOException e) {
                    ToastEngine.$(R.string.lib_crop_failed);
                }
                finish();
            }
        });
    }
}
