/*
 * Collects id/text parameters for a test from an XML data file that nests root, suite, test and
 * method levels. Parsed documents are kept in a static map keyed by path, so each file is read
 * once and later edits to it are not seen. Params are visited in document order, first at the top
 * level and then inside the matching suite, test class and method. Each put replaces an earlier
 * value with the same id, so whichever param is visited last wins.
 */
package uy.com.fennera.util;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

// Loads parameters from a XML file (given either a class for the testClass and suiteName, or just their names); parsed files are cached by path

public class DataHandler {

    /**
     * Keyed by the exact path string, so two spellings of one file are parsed and cached
     * separately. Entries are added and never removed.
     */
    private static Map<String, Document> docs = new HashMap<String, Document>();
    //Facade del uso con xml

    public static Map<String, String> cargarParametros(Class testClass, String dataPath) {
        // The package name becomes the suite name and the simple name becomes the test class name,
        // e.g. com.x.LoginTest gives suite com.x and class LoginTest.
        String suiteName = testClass.getPackage().getName();
        String className = testClass.getSimpleName();
        return cargarParametros(dataPath, suiteName, className);
    }

    public static Map<String, String> cargarParametros(String xmlPath, String suiteName, String testClass) {
        // The empty method name matches only method elements whose name attribute is the empty
        // string.
        return cargarParametros(xmlPath, suiteName, testClass,"");
    }

    public static Map<String, String> cargarParametros(String xmlPath, String suiteName, String testClass, String methodName) {
        Map<String, String> result = new HashMap<String, String>();
        Document doc = null;
        if (docs.containsKey(xmlPath)) {
            doc = docs.get(xmlPath);
        } else {
            SAXBuilder builder = new SAXBuilder();
            // External general and parameter entities and external DTD loading are all turned off,
            // so parsing reads only the file's own content.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            try (FileInputStream entrada = new FileInputStream(xmlPath)) {
                doc = builder.build(entrada);
                // Only a document that parsed successfully is cached, so a failed load is
                // attempted again on the next call.
                docs.put(xmlPath, doc);
            } catch (Exception e) {
                throw new IllegalStateException("No se pudo cargar el archivo de datos: " + xmlPath, e);
            }
        }
        Element root = doc.getRootElement();
        List l = root.getChildren();
        Iterator iter = l.iterator();
        while (iter.hasNext()) {
            Element elem = (Element) iter.next();
            // Top-level params apply to every suite and test in the file.
            if (elem.getName().equals("param")) {
                agregarElemento(result, elem);
            } else if (elem.getName().equals("suite") && elem.getAttributeValue("name").equals(suiteName)) {
                cargarParametrosSuite(elem, testClass,methodName,result);
            }            
        }
        return result;
    }

    /**
     * Same scan one level down: params directly under the suite are added, and each test whose
     * className matches is descended into.
     */
    private static void cargarParametrosSuite(Element root, String testClass,String methodName,Map<String, String> result) {
        List l = root.getChildren();
        Iterator iter = l.iterator();
        while (iter.hasNext()) {
            Element elem = (Element) iter.next();
            if (elem.getName().equals("param")) {
                agregarElemento(result, elem);
            } else if (elem.getName().equals("test") && elem.getAttributeValue("className").equals(testClass)) {
                cargarParametrosTest(elem,methodName,result);
            }            
        }
    }

    private static void cargarParametrosTest(Element root, String methodName,Map<String, String> result) {
        List l = root.getChildren();
        Iterator iter = l.iterator();
        while (iter.hasNext()) {
            Element elem = (Element) iter.next();
            if (elem.getName().equals("param")) {
                agregarElemento(result, elem);
            } else if (elem.getName().equals("method") && elem.getAttributeValue("name").equals(methodName)) {
                cargarParametrosMethod(elem,result);
            }            
        }
    }

    /**
     * Deepest level: only param children are read, and any other element is ignored.
     */
    private static void cargarParametrosMethod(Element root, Map<String, String> result) {
        List l = root.getChildren();
        Iterator iter = l.iterator();
        while (iter.hasNext()) {
            Element elem = (Element) iter.next();
            if (elem.getName().equals("param")) {
                agregarElemento(result, elem);
            }            
        }
    }

    private static void agregarElemento(Map<String, String> result, Element elem) {
        // The id attribute becomes the key and the element text the value. A param without an id
        // is stored under a null key.
        result.put(elem.getAttributeValue("id"), elem.getText());
    }
}
