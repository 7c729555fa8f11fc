// Stand-in for com.crystal:crystalrangeseekbar, which no registry serves: the listener CrystalRangeSeekbar calls with its selected values.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
