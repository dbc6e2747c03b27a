package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

/**
 * Same names as the presence test. The caller copies these leftover children after the known
 * errorDeclaration fields.
 */
public class From12To20$5
  implements CurrentNodeListFilter
{
  public final boolean test(int record, int currentSize, int totalSize, int node, AbstractTranslet t, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)t)._dom;
    
    return (!_dom.getNodeNameX(record).equals("declarationTime")) && (!_dom.getNodeNameX(record).equals("reason")) && (!_dom.getNodeNameX(record).equals("correctiveEventIDs")) && (!_dom.getNodeNameX(record).equals("extension"));
  }
}
