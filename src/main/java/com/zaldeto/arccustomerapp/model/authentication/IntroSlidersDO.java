package com.zaldeto.arccustomerapp.model.authentication;

/**
 * One walkthrough slide of the fitness center, as FCInfoDO's introSliders list carries it.
 */
public class IntroSlidersDO {
}
