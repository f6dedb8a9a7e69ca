/*
 * Asks for media or storage access and microphone access, then moves on to the phone number
 * screen. onCreate goes straight on if every required permission is already granted. Otherwise the
 * grant button calls requestPermissions, and onRequestPermissionsResult moves on whether or not
 * everything was granted, with only the toast differing. Back closes every activity in the task.
 */
package com.miratix.mira777;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseActivity {

    /**
     * Results with any other request code are passed to super and otherwise ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    private Button btnGrantPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_permission);

        btnGrantPermissions = findViewById(AppResources.id.btn_grant_permissions);

        btnGrantPermissions.setOnClickListener(new ActivityNavigationClickListener(this, 11));

        if (checkPermissions()) {
            navigateToNext();
        }
    }

    /**
     * Stops at the first permission that is not granted, so a single missing one returns false.
     */
    private boolean checkPermissions() {
        List<String> permissions = getRequiredPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private List<String> getRequiredPermissions() {
        List<String> permissions = new ArrayList<>();
        // On Android 13 (API 33) and later the three granular media permissions replace the
        // storage pair, and RECORD_AUDIO is added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        permissions.add(Manifest.permission.RECORD_AUDIO);
        return permissions;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                this,
                getRequiredPermissions().toArray(new String[0]),
                PERMISSION_REQUEST_CODE
        );
    }

    private void handleGrantClick(View v) {
        requestPermissions();
    }

    // Static entry point used by the shared click listener class.
    public static void onGrantClick(PermissionActivity activity, View view) {
        activity.handleGrantClick(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            // An empty results array leaves allGranted true, so an interrupted request counts as
            // granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            // Both branches navigate onward, so a denial never blocks the user here.
            if (allGranted) {
                Toast.makeText(this, "Permissions granted!", Toast.LENGTH_SHORT).show();
                navigateToNext();
            } else {
                Toast.makeText(this, "Some permissions were denied. App may not work properly.", Toast.LENGTH_LONG).show();
                navigateToNext();
            }
        }
    }

    private void navigateToNext() {
        Intent intent = new Intent(this, PhoneNumberActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from the phone screen does
        // not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity in the task instead of returning to a previous screen.
        finishAffinity();
    }
}
