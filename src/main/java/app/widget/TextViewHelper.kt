package app.widget

import android.widget.TextView

/** Emoji support for one TextView (EmojiTextViewHelper). */
class TextViewHelper(@JvmField val view: TextView)
