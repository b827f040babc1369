/*
 * Checks the engine's conversion of Bangla Unicode text by comparing fixed inputs with expected
 * output strings, each run through a new engine built in one helper.
 */
package org.welbetia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BanglaEngineAsciiTest
{
	/**
	 * Builds a fresh engine for each call, so no assertion depends on an earlier one.
	 */
	private static String convert (String text)
	{
		return new BanglaEngineAscii ().Unicode2ASCII (text);
	}

	@Test
	public void convertsASentence ()
	{
		assertEquals ("Avgvi ‡mvbvi evsjv, Avwg ‡Zvgvq fv‡jvevwm|", convert ("আমার সোনার বাংলা, আমি তোমায় ভালোবাসি।"));
	}

	@Test
	public void leftVowelSignMovesInFrontOfItsWholeCluster ()
	{
		assertEquals ("‡¶Î", convert ("ক্ষেত্র"));
		assertEquals ("gwš¿mfv", convert ("মন্ত্রিসভা"));
		assertEquals ("‡gŠgvwQ", convert ("মৌমাছি"));
		// The input starts with a vowel sign that has no consonant before it, and the conversion
		// is still expected to succeed.
		assertEquals ("wK", convert ("িক"));
	}

	@Test
	public void rephMovesBehindItsCluster ()
	{
		assertEquals ("Kg©", convert ("কর্ম"));
		assertEquals ("KxwZ©", convert ("কীর্তি"));
		// This input and the one below end differently but expect the same output.
		assertEquals ("K©", convert ("কর্"));
		assertEquals ("K©", convert ("র্ক"));
	}

	@Test
	public void decomposedNuktaStaysWithItsBase ()
	{
		// These inputs spell letters as base plus a separate nukta sign, U+09BC, rather than as
		// precomposed letters.
		assertEquals ("ewo", convert ("ব\u09a1\u09bcি"));
		assertEquals ("wp", convert ("\u09a2\u09bcি"));
	}

	@Test
	public void tableAppliesInOrder ()
	{
		assertEquals ("¯‹yj", convert ("স্কুল"));
		assertEquals ("wKš‘", convert ("কিন্তু"));
		// a longer conjunct matches before the shorter ones inside it
		assertEquals ("e¯‘", convert ("বস্তু"));
		assertEquals ("wbw®Œq", convert ("নিষ্ক্রিয়"));
		assertEquals ("ZË¡", convert ("তত্ত্ব"));
		assertEquals ("m¤£g", convert ("সম্ভ্রম"));
		assertEquals ("Ø›Ø", convert ("দ্বন্দ্ব"));
		assertEquals ("D”Q¡vm", convert ("উচ্ছ্বাস"));
		assertEquals ("AvKv•¶v", convert ("আকাঙ্ক্ষা"));
	}
}
