package com.example.memegenerator.activity;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON in branch home: the owner's MyCreationActivity replaces it at merge. */
public class MyCreationActivity extends AppCompatActivity {
}
