/*
 * Reformats an EditText's text into groups of four characters separated by spaces while the user
 * types, and keeps the cursor near where it was. beforeTextChanged records the old length and its
 * space count. onTextChanged copies the new text into a buffer and decides whether to reformat,
 * and afterTextChanged then rewrites the field. The formatting flag is shared by the three
 * callbacks and stops the nested callbacks that setText itself fires from reformatting again.
 */
package app.torvelin.presenter.payment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 每4个字符插入一个空格，格式化输入框文本
 */
public class CardNumberWatcher implements TextWatcher {
    private EditText editText;

    public CardNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    int lastLength = 0;
    int currentLength = 0;
    boolean formatting = false;
    int cursor = 0;
    private char[] chars;
    private StringBuffer digits = new StringBuffer();
    int spaceCount = 0;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        digits.append(s.toString());
        // Reformat only when the length changed and is above three. A call that arrives while
        // formatting is already true is the nested one from setText, and it clears the flag so its
        // afterTextChanged does nothing.
        if (currentLength != lastLength && currentLength > 3
                && !formatting) {
            formatting = true;
            com.u1city.module.common.Logger.debug("TAG", "onTextChanged");
        } else {
            formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        com.u1city.module.common.Logger.debug("beforeTextChanged", "onTextChanged");
        lastLength = s.length();
        if (digits.length() > 0)
            digits.delete(0, digits.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        com.u1city.module.common.Logger.debug("beforeTextChanged", "afterTextChanged");
        if (formatting) {
            cursor = editText.getSelectionEnd();
            int index = 0;
            // delete all of the space;
            while (index < digits.length()) {
                if (digits.charAt(index) == ' ')
                    digits.deleteCharAt(index);
                else
                    ++index;
            }

            int postSpaces = 0;
            // add space to every 4 digit chars
            for (index = 0; index < digits.length(); ++index) {
                if (index % 5 == 4) {
                    digits.insert(index, ' ');
                    ++postSpaces;
                }
            }

            // Example: the old text "1234" has no spaces, and typing "5" gives "1234 5" with one
            // added space, so a cursor at 5 moves to 6 and stays after the typed digit.
            if (postSpaces > spaceCount)
                cursor += postSpaces - spaceCount;
            // fill the char array
            chars = new char[digits.length()];
            digits.getChars(0, digits.length(), chars, 0);
            String formatted = digits.toString();
            if (cursor > formatted.length())
                cursor = formatted.length();
            else if (cursor < 0)
                cursor = 0;
            editText.setText(formatted);
            Editable editable = editText.getText();
            Selection.setSelection(editable, cursor);
            formatting = false;
        }
    }
}
