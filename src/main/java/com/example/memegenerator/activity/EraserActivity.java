package com.example.memegenerator.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Skeleton of the eraser screen (owned by the eraser area). It edits MyApplication.editBitmap and
 * returns RESULT_OK with the erased image left in MyApplication.editBitmap.
 */
public class EraserActivity extends AppCompatActivity {
}
