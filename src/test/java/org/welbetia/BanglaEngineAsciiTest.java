package org.welbetia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BanglaEngineAsciiTest
{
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
	}

	@Test
	public void rephMovesBehindItsCluster ()
	{
		assertEquals ("Kg©", convert ("কর্ম"));
		assertEquals ("KxwZ©", convert ("কীর্তি"));
		assertEquals ("K©", convert ("কর্"));
	}

	@Test
	public void decomposedNuktaStaysWithItsBase ()
	{
		assertEquals ("ewo", convert ("ব\u09a1\u09bcি"));
	}

	@Test
	public void tableAppliesInOrder ()
	{
		assertEquals ("¯‹yj", convert ("স্কুল"));
		assertEquals ("wKš‘", convert ("কিন্তু"));
	}
}
