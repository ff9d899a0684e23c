/*
 * Keeps a grid row's ImageView in the row's tag, so recycled rows can skip findViewById.
 */
package com.CyleNia.BaseballBingo;

import android.widget.ImageView;

class ViewHolder {
    ImageView image;
}
