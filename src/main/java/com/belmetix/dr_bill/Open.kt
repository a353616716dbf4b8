package com.belmetix.dr_bill

/** Marks a class that tests may subclass or mock. */
annotation class Open
