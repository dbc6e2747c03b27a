package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

/**
 * Same exclusion, applied to attributes copied onto the new TransactionEvent extension element.
 */
public class From12To20$11
  implements CurrentNodeListFilter
{
  public final boolean test(int record, int currentSize, int totalSize, int node, AbstractTranslet t, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)t)._dom;
    
    return (!_dom.getNodeNameX(record).equals("sensorElementList")) && (!_dom.getNodeNameX(record).equals("persistentDisposition"));
  }
}
