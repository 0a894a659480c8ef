package com.example.memegenerator.activity;

import androidx.appcompat.app.AppCompatActivity;

public class EditActivity extends AppCompatActivity {
}
