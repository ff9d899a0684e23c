/*
 * Handles taps on the game's twelve-cell keypad, editing the input text that EnterClickListener
 * later submits. Digit pads append their label and turn grey. Clear empties the input and restores
 * pads through refreshPads. Back removes the last digit and restores its pad.
 */
package com.CyleNia.BaseballBingo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PadClickListener implements AdapterView.OnItemClickListener
{
    final GameActivity activity;
    
    PadClickListener(GameActivity act)
    {
    	activity = act;
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		activity.guess = "";

		activity.selectedItem = (PadItem) parent.getItemAtPosition(position);
		String label = activity.selectedItem.getLabel();

		// Assigning userInputView here is what lets EnterClickListener read the input after the
		// first tap.
		activity.userInputView = (TextView) activity.findViewById(R.id.textViewUserInput);

		// guess is reread from the view on every tap, so the view holds the only copy of the input
		// text.
		activity.guess = (String) activity.userInputView.getText();
		String lastDigitTapped = "";

		// Back needs the last typed digit to find which pad to restore.
		if (activity.guess.length() > 0)
			lastDigitTapped = String.valueOf(activity.guess.charAt(activity.guess
					.length() - 1));

		// update the user input field
		if (activity.guess.length() < 3 && !label.equals("Clear")
				&& !label.equals("Back") && activity.padAdapter.isEnabled(position)
				&& !activity.isHiddenDigit(activity.hiddenDigits, activity.padLabel(position))) {

			// Appending is refused once three characters are typed, on a disabled pad, or on a
			// digit hidden by difficulty.
			activity.userInputView.setText(activity.guess + label);
			activity.padAdapter.clearLabel(position);
			activity.padAdapter.isEnabled(position);

			// Grey image indexes match positions 0 to 8; the 0 pad at position 10 uses index 9.
			if (position <= 8)
				activity.selectedItem.setBitmap(activity.greyPadBitmaps[position]);

			if (position == 10)
				activity.selectedItem.setBitmap(activity.greyPadBitmaps[9]);

			activity.padAdapter.notifyDataSetChanged();
		}

		if (label.equals("Clear") && activity.guess.length() > 0) {
			activity.userInputView.setText("");

			// Restores every non-hidden pad, not only the ones typed, since the whole input is
			// gone.
			activity.refreshPads();
		}

		if (label.equals("Back") && activity.guess.length() > 0
				&& !activity.isHiddenDigit(activity.hiddenDigits, activity.padLabel(activity.padIndex(lastDigitTapped)))) {
			// Example: input "47" becomes "4", and digit 7 maps through padIndex to position 6,
			// whose label and white image padBitmaps[6] are restored; a trailing 0 maps to
			// position 10 and image index 9.
			activity.userInputView.setText(activity.guess.substring(0,
					activity.guess.length() - 1));
			activity.padAdapter.resetLabel(activity.padIndex(lastDigitTapped));
			activity.padAdapter.isEnabled(activity.padIndex(lastDigitTapped));

			if (activity.padIndex(lastDigitTapped) <= 8)
				activity.padAdapter.getPadItem(activity.padIndex(lastDigitTapped))
						.setBitmap(activity.padBitmaps[activity.padIndex(lastDigitTapped)]);

			if (activity.padIndex(lastDigitTapped) == 10)
				activity.padAdapter.getPadItem(activity.padIndex(lastDigitTapped))
						.setBitmap(activity.padBitmaps[9]);

			activity.padAdapter.notifyDataSetChanged();
		}
	}
}
