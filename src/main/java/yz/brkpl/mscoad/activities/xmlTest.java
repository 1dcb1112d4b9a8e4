/*
 * Downloads XML from a URL and collects the text of every name, website and apisi element into
 * three lists, which the getters then join into single strings. startXML must be called first and
 * does blocking network I/O. Each call creates fresh lists, discarding earlier results. Errors are
 * printed rather than thrown, so the lists keep whatever was collected before the failure.
 */
package yz.brkpl.mscoad.activities;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class xmlTest {

    //ArrayList to hold the entries from our xml
    public ArrayList<String> nameList;
    public ArrayList<String> websiteList;

    public ArrayList<String> apisiList;

    public ArrayList<String> idList; //ID


    public void startXML (String filetoload){
        try
        {
            //Initialize the ArrayLists
            nameList = new ArrayList<String>();
            websiteList = new ArrayList<String>();

            apisiList = new ArrayList<String>();


            //Initialize SAXParserFactory and SAXParser
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

            //Create a Handler to handle XML Tags
            DefaultHandler dh = new DefaultHandler() {

                // startElement sets these flags and the next characters callback clears them, so
                // only the first text chunk after an opening tag is stored.
                boolean name = false;
                boolean website = false;
                boolean apisi = false;

                // Never load external entities referenced by the document
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // Every external entity resolves to empty input, so the parser fetches nothing
                    // an entity refers to.
                    return new InputSource(new StringReader(""));
                }

                @Override
                public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {

                    // Matches qName ignoring case, so <Name> also counts; the namespace URI is not
                    // checked.
                    if(qName.equalsIgnoreCase("name"))
                        name = true;

                    if (qName.equalsIgnoreCase("website"))
                        website = true;

                    if (qName.equalsIgnoreCase("apisi"))
                        apisi = true;
                }

                @Override
                public void characters(char[] ch, int start, int length)throws SAXException {

                    // For an element with no text, such as <name/>, the flag stays set, so the
                    // next character data anywhere, for example whitespace before the following
                    // tag, is added to nameList.
                    if (name) {
                        nameList.add(new String(ch, start, length));
                        name = false;
                    }

                    if (website) {
                        websiteList.add(new String(ch, start, length));
                        website = false;
                    }


                    if (apisi) {
                        apisiList.add(new String(ch, start, length));
                        apisi = false;
                    }

                }
            };

            URL xmlPath = new URL(filetoload);
            InputStream inputStream = xmlPath.openStream();

            // Always decodes as UTF-8, because the parser receives a Reader rather than the raw
            // bytes.
            Reader reader = new InputStreamReader(inputStream,"UTF-8");
            InputSource is = new InputSource(reader);
            is.setEncoding("UTF-8");
            try {
                // The finally block closes the reader, and with it the stream, even when parsing
                // throws.
                sp.parse(is,dh);
            } finally {
                reader.close();
            }



        }catch(Exception e)
        {
           e.printStackTrace();
        }
    }


    //Concatenates all "name" values
    public String degeral (){
        // Joins without a separator: ["a","b"] gives "ab" and an empty list gives "". nameList is
        // null until startXML has run.
        String deger = "";
        for(int i = 0; i < nameList.size(); i++)
            deger = deger + nameList.get(i);

        return deger ;
    }



    /**
     * Same joining as degeral, applied to websiteList.
     */
    public String siteal (){
        String sitem = "";
        for(int i = 0; i < websiteList.size(); i++)
            sitem = sitem + websiteList.get(i);

        return sitem ;
    }



    /**
     * Same joining as degeral, applied to apisiList.
     */
    public String apial (){
        String apim = "";
        for(int i = 0; i < apisiList.size(); i++)
            apim = apim + apisiList.get(i);

        return apim ;
    }



}
