package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

/**
 * Passes children other than sensorElementList and persistentDisposition. Decides whether
 * AggregationEvent gets a new extension.
 */
public class From12To20$19
  implements CurrentNodeListFilter
{
  public final boolean test(int record, int currentSize, int totalSize, int node, AbstractTranslet t, DTMAxisIterator iterator)
  {
    DOM _dom = ((From12To20)t)._dom;
    
    return (!_dom.getNodeNameX(record).equals("sensorElementList")) && (!_dom.getNodeNameX(record).equals("persistentDisposition"));
  }
}
