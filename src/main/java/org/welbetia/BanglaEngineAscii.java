/*
 * Converts Bengali Unicode text into a string of mostly ASCII and Latin-1 glyph codes in three
 * stages. First it splits two of the two-part vowel signs and rewrites a few sequences using
 * replaceAll. Then it reorders the text so that left-side vowel signs come before their consonant
 * cluster and a reph comes after its cluster. Last, it applies conversionTable row by row in array
 * order. replaceAll does every substitution, and the three char predicates check fixed numeric
 * codes to guide the reordering.
 */
package org.welbetia;

public class BanglaEngineAscii 
{
	
//
// This method contains the main logic for ASCII-based output
// 
	public String Unicode2ASCII (String inString)
	{
		// Every step writes into newString and copies it back to oldString, so the next step reads
		// the latest text.
		String newString = inString;
		String oldString = inString;
		
		// Perform some preprocessing to correct the signs
		newString = replaceAll (oldString, "\u09cb", "\u09c7\u09be");
		
		oldString = newString;
		newString = replaceAll (oldString, "\u09cc", "\u09c7\u09d7");
		oldString = newString;
		// Each of these pairs becomes a single character here, so the reordering treats it as one
		// unit, and the later table rows for the same pairs never match.
		newString = replaceAll (oldString, "\u09a1\u09bc", "o");
		oldString = newString;
		newString = replaceAll (oldString, "\u09af\u09bc", "q");
		oldString = newString;
		newString = replaceAll (oldString, "\u09a2\u09bc", "p");
		oldString = newString;
		newString = replaceAll (oldString, "\u2014", "-");
		oldString = newString;

		// lastPosition is the index just past the last moved block. A left sign's cluster is never
		// extended back to it, so already reordered characters are not pulled again.
		int lastPosition = 0;
				
		// perform reversing on all left vowels
		for (int i=0;i<oldString.length ();i++)
		{
			//
			// i vowel sign (ি) or ai vowel sign (ৈ) or e vowel sign (ে)
			//
			if ( i>0 && i<oldString.length () && isLeftVowelSign (oldString.charAt (i)) )
			{
				// A reverseCount of 1 moves the sign in front of the one character before it. Each
				// loop pass adds one more consonant-plus-virama pair to the cluster being jumped.
				int reverseCount = 1;
				
				//
				// Reverse with the previous consonent 
				//
				while ( (i-reverseCount >= 0) &&
					(isConsonant(oldString.charAt( i-reverseCount ))) && (i-reverseCount > lastPosition) && (isVirama(oldString.charAt(i-reverseCount-1))))
				{
					reverseCount+=2;
				}
				
				// Example: for C1 V C2 S at indices 0 to 3 (V a virama, S a left sign, i=3,
				// lastPosition 0), reverseCount goes to 3 and stops at index 0, giving "" + S +
				// "C1 V C2" = S C1 V C2.
				newString = ( (oldString.substring (0, (i-reverseCount))) + oldString.charAt (i) + oldString.substring (i-reverseCount, i) + oldString.substring(i+1, oldString.length()) );
				oldString = newString;
				
				lastPosition = i + 1;				
			}
			//
			// reph (র্) not preceded by a virama:
			// move it behind the following consonant cluster
			//
			else if (i<oldString.length ()-1 && isVirama(oldString.charAt (i)) &&
			   oldString.charAt(i-1)==2480 && (i<2 || !isVirama(oldString.charAt(i-2))))
			{
				// reverseCount starts at the first character after the reph. Each pass takes in
				// one more consonant that is followed by a virama.
				int reverseCount = 1;
				boolean okToMove = false;
				
				//
				// Reverse with the following consonant
				//
				while ( i+reverseCount+1 < oldString.length () && isConsonant(oldString.charAt( i+reverseCount )) && isVirama(oldString.charAt( i+reverseCount + 1 )) )
				{
					reverseCount+=2;
				}

				// a left vowel sign after the cluster is moved in front as well
				if( i+reverseCount+1 < oldString.length () && isConsonant(oldString.charAt( i+reverseCount )) && isLeftVowelSign (oldString.charAt ( i+reverseCount + 1 )) )
				{
					// The left sign must also leave the cluster, or the reph would land between
					// the consonant and its sign.
					okToMove=true;
				}
					
				// Example: R V C1 V C2 S with i=1 gives reverseCount 3 and okToMove true. The
				// result is "" + S + "C1 V C2" + R + V + "", which is S C1 V C2 R V.
				newString = ( (oldString.substring (0, i-1)) + oldString.substring(i+reverseCount+1, i+reverseCount+ (okToMove ? 1 : 0) +1) + oldString.substring(i+1, i+reverseCount+1) +
					oldString.charAt (i-1) + oldString.charAt (i) + oldString.substring (i+reverseCount+ (okToMove ? 1 : 0) +1, oldString.length ()) );
				oldString = newString;
				
				// Skipping past the moved text keeps the loop from reading the moved reph or left
				// sign a second time. In the example, i becomes 5 and the loop resumes at 6.
				i+=reverseCount + (okToMove ? 1 : 0);
				lastPosition = i + 1;
			}
		}
	
		// The table pass starts from the fully reordered text.
		newString = oldString;
		
		// now perform the conversions!
		for (int i=0;i<conversionTable.length;i++)
		{
			// Row order decides the result, because each row is replaced across the whole string
			// before the next row. Longer conjuncts such as "ঙ্ক্ষ" come before "ক্ষ", and that
			// comes before the bare "ক", so a cluster is caught whole before its parts.
			newString = replaceAll (newString, conversionTable[i][0], conversionTable[i][1]);
		}
		
		// Every result is also written to standard output.
		System.out.println ("Converted >"+newString);
		
		return newString;
	}

	/**
	 * Returns true only for the listed codes, so the four sign codes also count as cluster members
	 * during reordering.
	 */
	private static boolean isConsonant (char x)
	{
		if (  (x == 2453) || (x == 2454) || (x == 2455) || (x == 2456) || (x == 2457) || 
			(x == 2458) || (x == 2459) || (x == 2460) || (x == 2461) || 
			(x == 2462) || (x == 2463) || (x == 2464) || (x == 2465) || (x == 2466) || (x == 2467) || (x == 2468) || (x == 2469) || (x == 2470) ||
			(x == 2471) || (x == 2472) || (x == 2474) || (x == 2475) || (x == 2476) || (x == 2477) || (x == 2478) || (x == 2486) || (x == 2487) ||
			(x == 2488) || (x == 2489) || (x == 2479) || (x == 2480) || (x == 2482) || (x == 2527) ||
			// the following signs are treated as consonants as well
			(x == 2434)||(x == 2435)||(x == 2433)||(x==2510))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private static boolean isVirama (char x)
	{
		if (x == 2509)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private static boolean isLeftVowelSign (char x)
	{
		if (  (x == 2495) || (x == 2504) || (x == 2503) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}	
	
		//
		// CUSTOM METHOD for replacing strings inside a string
		//	
	 private static String replaceAll (String source, String pattern, String replacement) 
	 {
                // Does a literal substitution from left to right. Replaced text is never scanned
                // again, so a replacement can't trigger another match in the same call.
                StringBuffer sb = new StringBuffer ();

                int oldIndex = 0;

		int index = source.indexOf(pattern);
		int patternLength = pattern.length();
                while (index != -1)
		{
                        sb.append (source.substring(oldIndex, index)).append (replacement);

                        // The search resumes after the whole match, so matches never overlap:
                        // replacing "aa" in "aaa" changes only the first two characters.
                        oldIndex = index + patternLength;
                        index = source.indexOf(pattern, oldIndex);
		}

                // Appends the tail after the last match. With no match, the result equals source.
                sb.append (source.substring (oldIndex, source.length()));
                return sb.toString ();
        }
	
		
	// the conversion table
	private String[][] conversionTable = {
		  {"।","|"}		
		, { "‘", "Ô" }
		, { "’", "Õ" }
		, { "“", "Ò" }
		, { "”", "Ó" }
		, { "\u09cd\u09b0\u09cd\u09af", "ª¨" }
		, { "\u09b0\u200c\u09cd\u09af", "i¨" }
		, { "ক্ক", "°" }
		, { "ক্ট", "±" }
		, { "ক্ত", "³" }
		, { "ক্ব", "K¡" }
		, { "স্ক্র", "¯Œ" }
		, { "ষ্ক্র", "\u00ae\u0152" }
		, { "ক্র", "µ" }
		, { "ক্ল", "K¬" }
		, { "ঙ্ক্ষ", "•¶" }
		, { "ক্ষ", "¶" }
		, { "ক্স", "•" }
		, { "গু", "¸" }
		, { "গ্ধ", "»" }
		, { "গ্ন", "M\u0153" }
		, { "গ্ম", "M¥" }
		, { "গ্ল", "Mø" }
		, { "গ্রু", "M\u00d6\u00e6" }
		, { "ঙ্ক", "¼" }
		, { "ঙ্খ", "•L" }
		, { "ঙ্গ", "½" }
		, { "ঙ্ঘ", "•N" }
		, { "চ্চ", "”P" }
		, { "চ্ছ্ব", "”Q¡" }
		, { "চ্ছ", "”Q" }
		, { "চ্ঞ", "”T" }
		, { "জ্জ্ব", "¾¡" }
		, { "জ্জ", "¾" }
		, { "জ্ঝ", "À" }
		, { "জ্ঞ", "Á" }
		, { "জ্ব", "R¡" }
		, { "ঞ্চ", "Â" }
		, { "ঞ্ছ", "Ã" }
		, { "ঞ্জ", "Ä" }
		, { "ঞ্ঝ", "Å" }
		, { "ট্ট", "Æ" }
		, { "ট্ব", "U¡" }
		, { "ট্ম", "U¥" }
		, { "ড্ড", "Ç" }
		, { "ণ্ট", "È" }
		, { "ণ্ঠ", "É" }
		, { "ন্স", "Ý" }
		, { "ণ্ড", "Ð" }
		, { "\u09a8\u09cd\u09a4\u09c1", "š‘" }
		, { "ণ্ব", "Y^" }
		, { "ত্ত্ব", "Ë¡" }
		, { "ত্ত", "Ë" }
		, { "ত্থ", "Ì" }
		, { "ত্ন", "Z\u0153" }
		, { "ত্ম", "Z¥" }
		, { "ন্ত্ব", "\u0161\u00cd\u00a1" }
		, { "ত্ব", "Z¡" }
		, { "থ্ব", "_¡" }
		, { "দ্গ", "˜M" }
		, { "দ্ঘ", "˜N" }
		, { "দ্দ", "Ï" }
		, { "দ্ধ", "×" }
		, { "ন্দ্ব", "›Ø" }
		, { "দ্ব", "Ø" }
		, { "দ্ব", "Ø" }
		, { "দ্ভ", "™¢" }
		, { "দ্ম", "Ù" }
		, { "দ্রু", "`ªæ" }
		, { "ধ্ব", "a\u0178" }
		, { "ধ্ম", "a¥" }
		, { "ন্ট", "›U" }
		, { "ন্ঠ", "Ú" }
		, { "ন্ড", "Û" }
		, { "ন্ত্র", "š¿" }
		, { "ন্ত", "\u0161\u00cd" }
		, { "স্ত্র", "¯¿" }
		, { "ত্র", "Î" }
		, { "ন্থ", "š’" }
		, { "ন্দ", "›`" }
		, { "ন্ধ", "Ü" }
		, { "ন্ন", "b\u0153" }
		, { "ন্ব", "š^" }
		, { "ন্ম", "b¥" }
		, { "প্ট", "Þ" }
		, { "প্ত", "ß" }
		, { "প্ন", "c\u0153" }
		, { "প্প", "à" }
		, { "প্ল", "cø" }
		, { "প্স", "á" }
		, { "ফ্ল", "d¬" }
		, { "ব্জ", "â" }
		, { "ব্দ", "ã" }
		, { "ব্ধ", "ä" }
		, { "ব্ব", "e\u0178" }
		, { "ব্ল", "eø" }
		, { "ম্ভ্র", "¤£" }
		, { "ভ্র", "å" }
		, { "ম্ন", "g\u0153" }
		, { "ম্প", "¤ú" }
		, { "ম্ফ", "ç" }
		, { "ম্ব", "¤^" }
		, { "ম্ভ", "¤¢" }
		, { "ম্ম", "¤§" }
		, { "ম্ল", "¤ø" }
		, { "রু", "iæ" }
		, { "রূ", "i\u0192" }
		, { "ল্ক", "é" }
		, { "ল্গ", "ê" }
		, { "ল্ট", "ë" }
		, { "ল্ড", "ì" }
		, { "ল্প", "í" }
		, { "ল্ফ", "î" }
		, { "ল্ব", "j¦" }
		, { "ল্ম", "j¥" }
		, { "ল্ল", "jø" }
		, { "শু", "ï" }
		, { "শ্চ", "ð" }
		, { "শ্ন", "k\u0153" }
		, { "শ্ব", "k¦" }
		, { "শ্ম", "k¥" }
		, { "শ্ল", "kø" }
		, { "ষ্ক", "®‹" }
		, { "ষ্ট", "ó" }
		, { "ষ্ঠ", "ô" }
		, { "ষ্ণ", "ò" }
		, { "ষ্প", "®ú" }
		, { "ষ্ফ", "õ" }
		, { "ষ্ম", "®§" }
		, { "স্ক", "¯‹" }
		, { "স্ট", "÷" }
		, { "স্খ", "ö" }
		, { "স্তু", "¯‘" }
		, { "স্ত", "\u00af\u00cd" }
		, { "স্থ", "¯’" }
		, { "স্ন", "m\u0153" }
		, { "স্প", "¯ú" }
		, { "স্ফ", "ù" }
		, { "স্ব", "¯^" }
		, { "স্ম", "¯§" }
		, { "স্ল", "mø" }
		, { "হু", "û" }
		, { "হ্ণ", "nè" }
		, { "হ্ন", "ý" }
		, { "হ্ম", "þ" }
		, { "হ্ল", "n¬" }
		, { "হৃ", "ü" }
		, { "র্", "©" }
		, { "্র", "Ö" }
		, { "্য", "¨" }
		, { "্", "&" }
		, { "আ", "Av" }
		, { "অ", "A" }
		, { "ই", "B" }
		, { "ঈ", "C" }
		, { "উ", "D" }
		, { "ঊ", "E" }
		, { "ঋ", "F" }
		, { "এ", "G" }
		, { "ঐ", "H" }
		, { "ও", "I" }
		, { "ঔ", "J" }
		, { "ক", "K" }
		, { "খ", "L" }
		, { "গ", "M" }
		, { "ঘ", "N" }
		, { "ঙ", "O" }
		, { "চ", "P" }
		, { "ছ", "Q" }
		, { "জ", "R" }
		, { "ঝ", "S" }
		, { "ঞ", "T" }
		, { "ট", "U" }
		, { "ঠ", "V" }
		, { "ড", "W" }
		, { "ঢ", "X" }
		, { "ণ", "Y" }
		, { "ত", "Z" }
		, { "থ", "_" }
		, { "দ", "`" }
		, { "ধ", "a" }
		, { "ন", "b" }
		, { "প", "c" }
		, { "ফ", "d" }
		, { "ব", "e" }
		, { "ভ", "f" }
		, { "ম", "g" }
		, { "য", "h" }
		, { "র", "i" }
		, { "ল", "j" }
		, { "শ", "k" }
		, { "ষ", "l" }
		, { "স", "m" }
		, { "হ", "n" }
		, { "\u09dc", "o" }
		, { "\u09a1\u09bc", "o" }
		, { "\u09a2\u09bc", "p" }
		, { "\u09df", "q" }
		, { "\u09af\u09bc", "q" }
		, { "ৎ", "r" }
		, { "০", "0" }
		, { "১", "1" }
		, { "২", "2" }
		, { "৩", "3" }
		, { "৪", "4" }
		, { "৫", "5" }
		, { "৬", "6" }
		, { "৭", "7" }
		, { "৮", "8" }
		, { "৯", "9" }
		, { "া", "v" }
		, { "ি", "w" }
		, { "ী", "x" }
		, { "ু", "y" }
		, { "ূ", "~" }
		, { "ৃ", "…" }
		, { "ে", "‡" }
		, { "ৈ", "‰" }
		, { "ৗ", "Š" }
		, { "ং", "s" }
		, { "ঃ", "t" }
		, { "ঁ", "u" }
		};
	
}
