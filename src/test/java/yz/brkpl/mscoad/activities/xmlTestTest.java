/*
 * Checks that xmlTest reads name, website and apisi from an XML URL, and that a repeated tag's
 * values are concatenated rather than overwritten.
 */
package yz.brkpl.mscoad.activities;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class xmlTestTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void valuesAreJoinedInDocumentOrder() throws Exception {
        File file = folder.newFile("config.xml");
        Files.write(file.toPath(), ("<config><name>A</name><website>http://a/</website><apisi>1</apisi>"
                + "<name>B</name><website>b</website><apisi>2</apisi></config>").getBytes("UTF-8"));
        xmlTest xml = new xmlTest();
        xml.startXML(file.toURI().toString());
        assertEquals("AB", xml.degeral());
        assertEquals("http://a/b", xml.siteal());
        assertEquals("12", xml.apial());
    }

    @Test
    public void aFailingUrlGivesEmptyValues() {
        xmlTest xml = new xmlTest();
        // A URL that can't be read leaves all three values as empty strings instead of throwing.
        xml.startXML(new File(folder.getRoot(), "missing.xml").toURI().toString());
        assertEquals("", xml.degeral());
        assertEquals("", xml.siteal());
        assertEquals("", xml.apial());
    }
}
