package jccp;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/** Holds the market scanner parameters (an XML document). */
public class ScannerManager {
   private Document m_parameters;

   /** Replaces the parameters; malformed XML throws and keeps the old ones. */
   public void loadParameters(String xml) throws Exception {
      m_parameters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(xml)));
   }
}
