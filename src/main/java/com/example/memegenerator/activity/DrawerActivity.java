package com.example.memegenerator.activity;

import androidx.appcompat.app.AppCompatActivity;

public class DrawerActivity extends AppCompatActivity {
}
