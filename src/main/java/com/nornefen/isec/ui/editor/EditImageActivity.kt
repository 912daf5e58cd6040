package com.nornefen.isec.ui.editor

import androidx.appcompat.app.AppCompatActivity

class EditImageActivity : AppCompatActivity()
