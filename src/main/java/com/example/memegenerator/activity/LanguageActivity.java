package com.example.memegenerator.activity;

import androidx.appcompat.app.AppCompatActivity;

/** SKELETON in branch home: the owner's LanguageActivity replaces it at merge. */
public class LanguageActivity extends AppCompatActivity {
}
