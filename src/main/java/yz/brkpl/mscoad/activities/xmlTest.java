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
    public ArrayList<String> titleList;
    public ArrayList<String> artistList;

    public ArrayList<String> apimlist;

    public ArrayList<String> idList; //ID


    public void startXML (String filetoload){
        try
        {
            //Initialize the ArrayLists
            titleList = new ArrayList<String>();
            artistList = new ArrayList<String>();

            apimlist = new ArrayList<String>();


            //Initialize SAXParserFactory and SAXParser
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();

            //Create a Handler to handle XML Tags
            DefaultHandler dh = new DefaultHandler() {

                boolean title = false;
                boolean artist = false;
                boolean apib = false;

                // Never load external entities referenced by the document
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }

                @Override
                public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {

                    if(qName.equalsIgnoreCase("name"))
                        title = true;

                    if (qName.equalsIgnoreCase("website"))
                        artist = true;

                    if (qName.equalsIgnoreCase("apisi"))
                        apib = true;
                }

                @Override
                public void characters(char[] ch, int start, int length)throws SAXException {

                    if (title) {
                        titleList.add(new String(ch, start, length));
                        title = false;
                    }

                    if (artist) {
                        artistList.add(new String(ch, start, length));
                        artist = false;
                    }


                    if (apib) {
                        apimlist.add(new String(ch, start, length));
                        apib = false;
                    }

                }
            };

            URL xmlPath = new URL(filetoload);
            InputStream inputStream = xmlPath.openStream();

            Reader reader = new InputStreamReader(inputStream,"UTF-8");
            InputSource is = new InputSource(reader);
            is.setEncoding("UTF-8");
            sp.parse(is,dh);



        }catch(Exception e)
        {
           e.printStackTrace();
        }
    }


    //Concatenates all "name" values
    public String degeral (){
        String deger = "";
        for(int i = 0; i < titleList.size(); i++)
            deger = deger + titleList.get(i);

        return deger ;
    }



    public String siteal (){
        String sitem = "";
        for(int i = 0; i < artistList.size(); i++)
            sitem = sitem + artistList.get(i);

        return sitem ;
    }



    public String apial (){
        String apim = "";
        for(int i = 0; i < apimlist.size(); i++)
            apim = apim + apimlist.get(i);

        return apim ;
    }



}
