package com.example.memegenerator.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The meme editor; it reads the extras the launch tasks put. */
public class EditActivity extends AppCompatActivity {
}
