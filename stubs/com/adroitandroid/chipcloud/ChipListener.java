// Stand-in for the chip listener of the ChipCloud library (com.adroitandroid:chipcloud), which no
// registry here serves: told the index of each chip tapped on or off.
package com.adroitandroid.chipcloud;

public interface ChipListener {

    void chipSelected(int index);

    void chipDeselected(int index);
}
