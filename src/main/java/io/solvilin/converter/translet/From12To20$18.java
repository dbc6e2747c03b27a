/*
 * Keeps every attribute of the input root except schemaVersion when convert$dash$to$dash$2$dot$0
 * copies them, so only the literal 2.0 version is added there.
 */
package io.solvilin.converter.translet;

import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xml.dtm.DTMAxisIterator;

public class From12To20$18
  implements CurrentNodeListFilter
{
  public final boolean test(int node, int position, int last, int currentNode, AbstractTranslet translet, DTMAxisIterator iterator)
  {
    return !((From12To20)translet)._dom.getNodeNameX(node).equals("schemaVersion");
  }
}
