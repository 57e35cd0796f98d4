package app.style.parse;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import map.layer.thematic.NumericValue;
import map.layer.thematic.RangeValue;
import map.layer.thematic.TextValue;
import map.layer.thematic.ThematicDataType;
import map.layer.thematic.ThematicBase;
import map.layer.thematic.ThematicType;

public abstract class XmlStyleParser
{
	public static final Charset UTF8 = StandardCharsets.UTF_8;
	
	/**
	 * A helper method to parse a single integer from
	 * a supplied XMLPullParser
	 * 
	 * @param xml The XMLPullParser to extract an Integer from.
	 * 
	 * @return The Integer that was parsed or 0.
	 * 
	 * @throws IOException.
	 * @throws XmlPullParserException.
	 * */
	public static Integer parseInteger(XmlPullParser xml) throws IOException, XmlPullParserException
	{
		// Advances one event and reads its text. The parser is expected to sit on the start tag.
		// Non-numeric text gives 0, and so does an empty element, whose null text parseInt
		// rejects.
		try
		{
			xml.next();
			return Integer.parseInt(xml.getText());
		}
		catch (NumberFormatException nfe)
		{
			return 0;
		}
	}
	
	/**
	 * A helper method to parse a single Double from
	 * a supplied XMLPullParser
	 * 
	 * @param xml The XMLPullParser to extract a Double from.
	 * 
	 * @return The Double that was parsed or 0.0.
	 * 
	 * @throws IOException.
	 * @throws XmlPullParserException.
	 * */
	public static double parseDouble(XmlPullParser xml) throws IOException, XmlPullParserException
	{
		try
		{
			xml.next();
			return Double.parseDouble(xml.getText());
		}
		catch (NumberFormatException | NullPointerException nfe)
		{
			return 0.0;
		}
	}

	/**
	 * Call with the parser inside an Entry element. It reads up to the matching Entry end tag. An
	 * unknown thematic type returns null without moving the parser.
	 */
	public static ThematicBase parseEntry(ThematicType currentThematicType,
                                 ThematicDataType currentRangeDataType,
                                 XmlPullParser xml) throws IOException, XmlPullParserException
	{
		switch (currentThematicType)
		{
			case INDIVIDUAL:
				switch (currentRangeDataType)
				{
					case NUMERIC:
						final NumericValue ne = new NumericValue();

                        // Stops only at the Entry end tag. Other end tags get an extra next(), and
                        // unknown tags are skipped. Fields that are absent keep their defaults.
                        while (!"Entry".equals(xml.getName()) || xml.getEventType() != XmlPullParser.END_TAG)
						{
							if (xml.getEventType() == XmlPullParser.END_TAG)
							{
								xml.next();
								continue;
							}
							
							if ("Colour".equals(xml.getName()))
							{
								ne.colorIndex = parseInteger(xml);
							}
							else if ("Value".equals(xml.getName()))
							{
								ne.number = parseDouble(xml);
							}
							
							xml.next();
						}
						return ne;
					
					case TEXT:
						final TextValue te = new TextValue();
						
						while (!"Entry".equals(xml.getName()) || xml.getEventType() != XmlPullParser.END_TAG)
						{
							if (xml.getEventType() == XmlPullParser.END_TAG)
							{
								xml.next();
								continue;
							}
							
							if ("Colour".equals(xml.getName()))
							{
								te.colorIndex = parseInteger(xml);
							}
							else if ("Value".equals(xml.getName()))
							{
								// Get the text content
								xml.next();
								// Null when the Value element is empty.
								te.text = xml.getText();
							}
							
							xml.next();
						}
						return te;
					default:
						// Any other data type is read as a range entry
						break;
				}
				// An INDIVIDUAL type that is neither NUMERIC nor TEXT is parsed as a range entry, the
				// same as RANGE.
				break;
			case RANGE:
				break;
			default:
				return null;
		}

		final RangeValue e = new RangeValue();

		while (!"Entry".equals(xml.getName()) || xml.getEventType() != XmlPullParser.END_TAG)
		{
			if (xml.getEventType() == XmlPullParser.END_TAG)
			{
				xml.next();
				continue;
			}

			if ("Colour".equals(xml.getName()))
			{
				e.colorIndex = parseInteger(xml);
			}
			else if ("StartValue".equals(xml.getName()))
			{
				e.min = parseDouble(xml);
			}
			else if ("EndValue".equals(xml.getName()))
			{
				e.max = parseDouble(xml);
			}

			xml.next();
		}
		return e;
	}
}
