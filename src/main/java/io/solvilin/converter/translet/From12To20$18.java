package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

/**
 * Keeps every root attribute except schemaVersion, which the caller has already written with value
 * 2.0.
 */
public class From12To20$18
  implements CurrentNodeListFilter
{
  public final boolean test(int record, int currentSize, int totalSize, int node, AbstractTranslet t, DTMAxisIterator iterator)
  {
    return !((From12To20)t)._dom.getNodeNameX(record).equals("schemaVersion");
  }
}
