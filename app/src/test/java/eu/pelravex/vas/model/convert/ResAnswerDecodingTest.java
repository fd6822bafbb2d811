/*
 * Decodes XML answers in two ways: a whole res answer through RetrofitXmlConverter into
 * AuthTypeDictionaryResult, and a bare v element through XmlUtils.readValue into EmbAppSettings.
 * In the first, each row's dic becomes an entry that can be looked up by name, and entries keep
 * the answer's order. In the second, plain cells are matched to columns by their position.
 */
package eu.pelravex.vas.model.convert;

import static org.junit.Assert.assertEquals;

import eu.pelravex.vas.access.dictionary.AuthTypeDictionary;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionaryResult;
import eu.pelravex.vas.communication.model.RetrofitXmlConverter;
import eu.pelravex.vas.model.objects.EmbAppSettings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.mime.TypedByteArray;

/** A server "res" answer goes through the app's Retrofit converter; its "ds" tables fill the model. */
@RunWith(RobolectricTestRunner.class)
public class ResAnswerDecodingTest {

	private static Object decode(String answer, Class<?> type) throws Exception {
		RetrofitXmlConverter converter = new RetrofitXmlConverter(XmlUtils.getSerializer());
		// The body is given as UTF-8 bytes with an XML mime type, the form it would take over
		// HTTP.
		return converter.fromBody(new TypedByteArray("application/xml", answer.getBytes("UTF-8")), type);
	}

	/**
	 * Wraps a ds element in a res answer with header status 0 and one record with id 1 and status
	 * 0, so only the ds part differs between tests.
	 */
	private static String res(String ds) {
		return "<res><h><s>0</s></h><rs><r><id>1</id><s>0</s><v><ds>" + ds + "</ds></v></r></rs></res>";
	}

	@Test
	public void dsTableRowsBecomeRecordsInAnswerOrder() throws Exception {
		AuthTypeDictionaryResult result = (AuthTypeDictionaryResult) decode(res("<did>AuthTypeDictionary</did><ts><t><n>Entries</n><rs>"
				+ "<r><c><dic><e><n>GROUP_NAME</n><v>News</v></e><e><n>GROUP_ID</n><v>7</v></e></dic></c></r>"
				+ "<r><c><dic><e><n>GROUP_NAME</n><v>Offers</v></e><e><n>GROUP_ID</n><v>9</v></e></dic></c></r>"
				+ "</rs></t></ts>"), AuthTypeDictionaryResult.class);

		// 0 is the status written by res().
		assertEquals(0, result.getFirstStatusValue());
		List<AuthTypeDictionary.Entry> entries = result.getResult().getEntries();
		assertEquals(2, entries.size());
		// Values stay text: GROUP_ID 7 comes back as the string "7".
		assertEquals("7", entries.get(0).lookup("GROUP_ID"));
		assertEquals("Offers", entries.get(1).lookup("GROUP_NAME"));
	}

	@Test
	public void cellsBindToColumnsByTheirPositionInTheDefinition() throws Exception {
		// dsd/EmbAppSettings.xml: Code, then Value (the models name them with both annotation spellings)
		EmbAppSettings settings = (EmbAppSettings) XmlUtils.readValue(org.simpleframework.xml.stream.NodeBuilder.read(
				new java.io.StringReader("<v><ds><did>EmbAppSettings</did><ts><t><n>Settings</n><rs><r><c>COLOR</c><c>red</c></r></rs></t></ts></ds></v>")),
				null);

		// The first cell, COLOR, goes to Code and the second, red, goes to Value, following the
		// column order.
		assertEquals("COLOR", settings.getSettings().get(0).getCode());
		assertEquals("red", settings.getSettings().get(0).getValue());
	}
}
