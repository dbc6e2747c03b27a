/*
 * Rewrites an EPCIS 2.0 XML document into the 1.2 layout as a hand-written XSLTC translet.
 * transform wraps the input in a DOM adapter, and topLevel reads three yes/no parameters and
 * installs whitespace stripping. applyTemplates then finds the document element: an
 * epcis:EPCISDocument whose schemaVersion is "2.0" goes to convert$dash$to$dash$1$dot$2, and any
 * other element is copied unchanged. That method walks EPCISBody and EventList and hands each
 * event to its per-type method, which first runs convert$dash$EPCISEvent and then reorders
 * children and regroups fields into extension or baseExtension wrappers. applyTemplates1 does all
 * deep copying, and every selection rests on expanded type IDs taken from the static name table.
 */
package io.solvilin.converter.translet;

import lombok.SneakyThrows;
import org.apache.xalan.xsltc.DOM;
import org.apache.xalan.xsltc.StripFilter;
import org.apache.xalan.xsltc.TransletException;
import org.apache.xalan.xsltc.dom.CurrentNodeListFilter;
import org.apache.xalan.xsltc.dom.CurrentNodeListIterator;
import org.apache.xalan.xsltc.dom.SingletonIterator;
import org.apache.xalan.xsltc.dom.StepIterator;
import org.apache.xalan.xsltc.dom.UnionIterator;
import org.apache.xalan.xsltc.runtime.AbstractTranslet;
import org.apache.xalan.xsltc.runtime.BasisLibrary;
import org.apache.xalan.xsltc.runtime.StringValueHandler;
import org.apache.xml.dtm.DTMAxisIterator;
import org.apache.xml.serializer.ExtendedContentHandler;
import org.apache.xml.serializer.SerializationHandler;

/**
 * Extends the XSLTC runtime base and also acts as its own whitespace filter. The DOM adapter gives
 * each sNames entry the expanded type 14 + index, placing it after the 14 built-in DTM node types.
 * For example, sNames[9] "extension" is 23, sNames[14] "errorDeclaration" is 28 and sNames[38]
 * "transformationID" is 52, which agrees with the labels in the comments below. Axis 2 is the
 * attribute axis and axis 3 the child axis. A typed child iterator for type 1 returns every
 * element child, whether or not its name is in the table.
 */
public class From20To12 extends AbstractTranslet
    implements StripFilter {

    /**
     * Set once in transform to the adapter. The name filters built in the convert methods reach it
     * by casting the translet they are handed, because their test method gets no DOM argument.
     */
    public DOM _dom;
    /**
     * Each of the three parameter fields holds what addParameter returned in topLevel: a value the
     * caller set on the transformer if there is one, otherwise the default "yes". The convert
     * methods compare these fields with "yes", so any other value turns the matching content off.
     */
    public Object includeAssociationEvent;
    public Object includePersistentDisposition;
    public Object includeSensorElementList;

    /**
     * Filled once by the static initializer and handed to the runtime in the constructor. Because
     * the position of each name fixes its expanded type ID, inserting or reordering a name shifts
     * every number used in the switch statements and typed iterators.
     */
    protected static String[] sNames;
    /**
     * Runs parallel to sNames, with one entry per name.
     */
    protected static String[] sUris;
    /**
     * Runs parallel to sNames as well, giving the DTM node type that each name is registered
     * under.
     */
    protected static int[] sTypes;
    protected static String[] sNamespaces;

    /**
     * Nothing is indexed by key, so the body is empty.
     */
    public void buildKeys(DOM document, DTMAxisIterator iterator, SerializationHandler serializationhandler, 
            int root)
        throws TransletException
    {
    }

    /**
     * Answers true for every node and every type. Once topLevel installs this filter, the DOM
     * drops whitespace-only text under all elements, and indentation in the output comes only from
     * the serializer's _indent setting.
     */
    public final boolean stripSpace(DOM document,int node,int type)
     {
        return true;
     }

    public void topLevel(DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler)
        throws TransletException
    {
        document.getIterator().next();
        // The parameters must be registered before any convert method reads the three fields,
        // which is why transform calls topLevel ahead of applyTemplates. The third argument marks
        // "yes" as a default, so addParameter keeps any value already supplied under the same
        // name.
        includeAssociationEvent = addParameter("includeAssociationEvent","yes",true);
        includePersistentDisposition = addParameter("includePersistentDisposition","yes",true);
        includeSensorElementList = addParameter("includeSensorElementList","yes",true);
        // Installs this object as the StripFilter on the DOM passed in, which is _dom when the
        // call comes from transform.
        document.setFilter(this);
    }

    @SneakyThrows
    public void transform(DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler)
            throws TransletException
    {
        // makeDOMAdapter maps the document's names onto this translet's namesArray, and that
        // mapping is what gives the fixed expanded type IDs in this class their meaning. Later
        // steps receive _dom rather than the raw document.
        _dom = makeDOMAdapter(document);
        document.getIterator().next();
        // Hands the output settings chosen in the constructor (XML method, UTF-8, indentation of
        // 4) to the handler before startDocument, so the serializer begins with them.
        transferOutputSettings(serializationhandler);
        topLevel(_dom,iterator,serializationhandler);
        serializationhandler.startDocument();
        // The iterator comes from the caller; applyTemplates recurses from the nodes it yields
        // down to the document element.
        applyTemplates(_dom,iterator, serializationhandler);

        serializationhandler.endDocument();
    }

    /**
     * Required by Translet. This translet writes a single output, so it uses the first handler.
     */
    public void transform(DOM document,SerializationHandler[] serializationhandlers)
            throws TransletException
    {
        // An empty array throws ArrayIndexOutOfBoundsException before anything is written.
        transform(document,serializationhandlers[0]);
    }

    /**
     * The static initializer has already run when this constructor executes, so the arrays handed
     * to the runtime are fully filled. Every instance refers to the same four arrays.
     */
    public From20To12() {
        namesArray = sNames;
        urisArray = sUris;
        typesArray = sTypes;
        namespaceArray = sNamespaces;
        // At this version the runtime takes namesArray and urisArray as the separate arrays set
        // here.
        transletVersion = VER_SPLIT_NAMES_ARRAY;

        // Output settings
        _method = "xml";
        _encoding = "UTF-8";    
        _doctypeSystem = null;
        _doctypePublic = null;
        _indent = true;
        // Number of spaces per nesting level; like the other settings here, it reaches the
        // serializer through transferOutputSettings.
        _indentamount = 4;
    }


    /**
     * Writes the fields shared by all event types: eventTime, recordTime and eventTimeZoneOffset,
     * then a baseExtension holding eventID and a rebuilt errorDeclaration. Each of the five event
     * methods calls it as its first step, right after convert$dash$to$dash$1$dot$2 has opened the
     * event element and copied its attributes, so these fields lead every converted event. The
     * iterator argument is not read here.
     */
    @SneakyThrows
    public void convert$dash$EPCISEvent(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
     {
        // A typed child iterator yields nothing when that child is absent. eventTime and
        // eventTimeZoneOffset therefore need no presence test, because applyTemplates1 simply
        // writes nothing for them.
        applyTemplates1(document,document.getTypedAxisIterator(3, 24).setStartNode(i), serializationhandler);
        
        // The pattern next() >= 0 is the presence test used throughout this class: a typed child
        // iterator returns a negative value once it has no node left, and it does so at once when
        // no such child exists.
        if(document.getTypedAxisIterator(3, 25).setStartNode(i).next() >= 0) {
            applyTemplates1(document,document.getTypedAxisIterator(3, 25).setStartNode(i), serializationhandler);
        }
        applyTemplates1(document,document.getTypedAxisIterator(3, 26).setStartNode(i), serializationhandler);

        //eventID and errorDeclaration are placed under baseExtension
        if((document.getTypedAxisIterator(3, 27).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 28).setStartNode(i).next() >= 0)) {
            
            // baseExtension is opened only when eventID or errorDeclaration exists, so an event
            // with neither gets no wrapper. The two namespaceAfterStartElement calls attach prefix
            // declarations to the element just started, so they come before any of its content.
            serializationhandler.startElement("baseExtension");
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
            
            // eventID has type 27, which applyTemplates1 copies by starting a new element and
            // recursing into the element's attributes and children.
            applyTemplates1(document,document.getTypedAxisIterator(3, 27).setStartNode(i), serializationhandler);
            
            //errorDeclaration
            if(document.getTypedAxisIterator(3, 28).setStartNode(i).next() >= 0) {
                
                // errorDeclaration is rebuilt rather than copied, so that its content comes out in
                // a fixed order: attributes, declarationTime, reason, correctiveEventIDs, the
                // content of its extension elements, and then any other element children.
                serializationhandler.startElement("errorDeclaration");
                serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
                
                //Add the attributes of errorDeclaration
                applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 28), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
                
                //Add declarationTime
                applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 28), document.getTypedAxisIterator(3, 29)).setStartNode(i), serializationhandler);
                
                //Add reason
                applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 28), document.getTypedAxisIterator(3, 30)).setStartNode(i), serializationhandler);
                
                //Add correctiveEventIDs
                applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 28), document.getTypedAxisIterator(3, 31)).setStartNode(i), serializationhandler);
                
                //Add extension elements of errorDeclaration
                applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 28), document.getTypedAxisIterator(3, 23)).setStartNode(i), serializationhandler);
                
                //Add any other child elements of errorDeclaration
                if(new StepIterator(document.getTypedAxisIterator(3, 28), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                            new CurrentNodeListFilter() {
                                // Inside test, i is the candidate child node; it shadows the event
                                // node i of the enclosing method. The filter keeps an element
                                // child whose qualified name matches none of the four names placed
                                // above. A prefixed child such as epcis:reason does not match the
                                // bare name, so it is kept as well.
                                public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                                        DOM document = ((From20To12)translet)._dom;
                                        return (!(document.getNodeNameX(i).equals((String)"declarationTime")) 
                                                && !(document.getNodeNameX(i).equals((String)"reason")) 
                                                && !(document.getNodeNameX(i).equals((String)"correctiveEventIDs")) 
                                                && !(document.getNodeNameX(i).equals((String)"extension")));
                                    }
                                },i,this)).setStartNode(i).next() >= 0) {
                    
                    
                            // A fresh iterator with the same filter is built for the copy, because
                            // the one in the condition above was only probed with next().
                            applyTemplates1(document,(new StepIterator(document.getTypedAxisIterator(3, 28), new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                                            new CurrentNodeListFilter() {
                                                public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                                                        DOM document = ((From20To12)translet)._dom;
                                                        return (!(document.getNodeNameX(i).equals((String)"declarationTime")) 
                                                                && !(document.getNodeNameX(i).equals((String)"reason")) 
                                                                && !(document.getNodeNameX(i).equals((String)"correctiveEventIDs")) 
                                                                && !(document.getNodeNameX(i).equals((String)"extension")));
                                                        
                                                    }
                                                },i,this))).setStartNode(i), serializationhandler);
                                    
                                                           
                }
                
               
                
                // errorDeclaration is closed before the event's own extension content is handled,
                // so that content sits directly under baseExtension.
                serializationhandler.endElement("errorDeclaration");  
            }
            
            //Add extension elements of the event under baseExtension
            if(document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0){
                applyTemplates1(document,document.getTypedAxisIterator(3, 23).setStartNode(i), serializationhandler);
            }

            // baseExtension is closed last, and the calling event method continues writing its own
            // fields after this method returns.
            serializationhandler.endElement("baseExtension");  
        }
        
        
     }
    
    
    /**
     * Fills an AggregationEvent in this order: shared fields, parentID, childEPCs (written empty
     * when the input has none), the action to bizTransactionList group, and an extension block for
     * fields that go there. Any child not named so far comes at the end.
     */
    @SneakyThrows
    public void convert$dash$AggregationEvent(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
     {
        convert$dash$EPCISEvent(document,iterator,serializationhandler,i);
        
        // parentID is copied when present. Unlike childEPCs just below, no placeholder is written
        // when it is absent.
        applyTemplates1(document,document.getTypedAxisIterator(3, 45).setStartNode(i), serializationhandler);
        
        // Presence is checked first so that the else branch can supply the empty element. When
        // childEPCs elements exist, each one is copied in document order.
        if(document.getTypedAxisIterator(3, 46).setStartNode(i).next() >= 0) {
            applyTemplates1(document,document.getTypedAxisIterator(3, 46).setStartNode(i), serializationhandler);
        } else {
            
            //Create empty childEPCs if no child epcs present
            serializationhandler.startElement("childEPCs");
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");            
            serializationhandler.endElement("childEPCs");
        }
        
        // UnionIterator returns the merged nodes in document order without duplicates, so the
        // order of the addIterator calls does not decide the output order. For example, if the
        // input has disposition before action, the output keeps disposition first.
        applyTemplates1(document,(new UnionIterator(document)
                .addIterator(document.getTypedAxisIterator(3, 33))
                .addIterator(document.getTypedAxisIterator(3, 34))
                .addIterator(document.getTypedAxisIterator(3, 35))
                .addIterator(document.getTypedAxisIterator(3, 36))
                .addIterator(document.getTypedAxisIterator(3, 37))
                .addIterator(document.getTypedAxisIterator(3, 38)))       
                .setStartNode(i), serializationhandler);
        
         // check if extension, childQuantityList, sourceList, destinationList, persistentDisposition or sensorElementList are present
        if((document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 47).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 40).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 41).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 
                     && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document))
                || (document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 
                      && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document))) {
            
            //Create extension tag if any of them are present
            serializationhandler.startElement("extension");
            // The extension just opened exists when the input has an extension, childQuantityList,
            // sourceList or destinationList, or has persistentDisposition or sensorElementList
            // while its parameter is "yes". BasisLibrary.compare with operator 0 is an equality
            // test. For example, with includeSensorElementList set to "no", an event whose only
            // extra child is sensorElementList gets no wrapper, and the filter at the end drops
            // that child as well.
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
            
            //Add the attributes of extension
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
            
            //Add childQuantityList, sourceList and destinationList under extension
            applyTemplates1(document,(new UnionIterator(document)
                    .addIterator(document.getTypedAxisIterator(3, 47))
                    .addIterator(document.getTypedAxisIterator(3, 40))
                    .addIterator(document.getTypedAxisIterator(3, 41)))       
                    .setStartNode(i), serializationhandler);
            
            //check if extension is nested inside extension, or persistentDisposition, or sensorElementList are present
            if(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)).setStartNode(i).next() >= 0
                    || document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)
                    || document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                
                //Create the nested extension tag
                serializationhandler.startElement("extension");
                // The inner extension receives the attributes and element children of any
                // extension nested in the input's extension, together with sensorElementList and
                // persistentDisposition when they are enabled. It is opened when at least one of
                // those sources would contribute.
                serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
                
                //Add the attributes of the nested extension
                applyTemplates1(document,new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
                
                //Add sensorElementList
                if(document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                    // sensorElementList is written before persistentDisposition whatever their
                    // order in the input, because each comes from its own call.
                    applyTemplates1(document,document.getTypedAxisIterator(3, 43).setStartNode(i), serializationhandler);
                }
                
                //Add persistentDisposition
                if(document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)) {
                    // This uses the same parameter gate as the outer condition, so content that is
                    // switched off cannot appear here.
                    applyTemplates1(document,document.getTypedAxisIterator(3, 42).setStartNode(i), serializationhandler);
                } 
                
               
                
                //Add the child elements of the nested extension
                applyTemplates1(document,(new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getTypedAxisIterator(3, 1)))
                      .setStartNode(i), serializationhandler);
                
                // The inner extension closes before the outer extension's own children are copied.
                serializationhandler.endElement("extension");
            } 
            
            // Copies every element child of the input's extension. The nested extension among them
            // has expanded type 23, which applyTemplates1 skips, so its content appears only once,
            // inside the inner wrapper above.
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler);
            
            // The outer extension closes before the leftover children of the event are written.
            serializationhandler.endElement("extension");  
        }
        
        //Add any remaining child elements
        applyTemplates1(document,new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                new CurrentNodeListFilter() {
                    // Keeps any element child of the event whose qualified name is not listed.
                    // Each listed name was either written above or held back on purpose, as
                    // sensorElementList and persistentDisposition are when their parameter is not
                    // "yes". Elements with other names therefore land at the end of the event, in
                    // document order.
                    public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                            DOM document = ((From20To12)translet)._dom;
                            return !(document.getNodeNameX(i).equals((String)"eventTime")) && !(document.getNodeNameX(i).equals((String)"recordTime")) 
                             && !(document.getNodeNameX(i).equals((String)"eventTimeZoneOffset")) && !(document.getNodeNameX(i).equals((String)"eventID"))
                             && !(document.getNodeNameX(i).equals((String)"errorDeclaration")) && !(document.getNodeNameX(i).equals((String)"parentID"))
                             && !(document.getNodeNameX(i).equals((String)"childEPCs")) && !(document.getNodeNameX(i).equals((String)"bizStep"))
                             && !(document.getNodeNameX(i).equals((String)"action")) && !(document.getNodeNameX(i).equals((String)"disposition"))
                             && !(document.getNodeNameX(i).equals((String)"readPoint")) && !(document.getNodeNameX(i).equals((String)"bizLocation"))
                             && !(document.getNodeNameX(i).equals((String)"bizTransactionList")) && !(document.getNodeNameX(i).equals((String)"childQuantityList"))
                             && !(document.getNodeNameX(i).equals((String)"sourceList")) && !(document.getNodeNameX(i).equals((String)"destinationList"))
                             && !(document.getNodeNameX(i).equals((String)"persistentDisposition")) && !(document.getNodeNameX(i).equals((String)"sensorElementList"))
                             && !(document.getNodeNameX(i).equals((String)"extension"))   ;
                        }
                    },i,this).setStartNode(i), serializationhandler);
     }
    
    
    /**
     * Fills a TransactionEvent in this order: shared fields, bizTransactionList, parentID,
     * epcList, the action to bizLocation group, and an extension block. bizTransactionList and
     * epcList both get an empty element when missing, so both are present in every converted
     * TransactionEvent.
     */
    @SneakyThrows
    public void convert$dash$TransactionEvent(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
            
     {
          convert$dash$EPCISEvent(document,iterator,serializationhandler,i);
          
          //Add bizTransactionList data
          if(document.getTypedAxisIterator(3, 38).setStartNode(i).next() >= 0) {
              // This method moves bizTransactionList ahead of parentID, whereas the other event
              // methods leave it inside the union with action to bizLocation.
              applyTemplates1(document,document.getTypedAxisIterator(3, 38).setStartNode(i), serializationhandler);
          } else {
              //Create empty bizTransactionList if no bizTransactionList present
              serializationhandler.startElement("bizTransactionList");
              serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
              serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");            
              serializationhandler.endElement("bizTransactionList");
          }      
          
          //Add parentID data
          applyTemplates1(document,document.getTypedAxisIterator(3, 45).setStartNode(i), serializationhandler);
          
          //Add epcList data
          if(document.getTypedAxisIterator(3, 32).setStartNode(i).next() >= 0) {
              // As in convert$dash$ObjectEvent, epcList is copied when present and replaced by an
              // empty element when absent.
              applyTemplates1(document,document.getTypedAxisIterator(3, 32).setStartNode(i), serializationhandler);
          } else {
              //Create empty epcList if no epcList present
              serializationhandler.startElement("epcList");
              serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
              serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");            
              serializationhandler.endElement("epcList");
          }
          
          //Add action, bizStep, disposition, readPoint and bizLocation data
          applyTemplates1(document,(new UnionIterator(document)
                  .addIterator(document.getTypedAxisIterator(3, 33))
                  .addIterator(document.getTypedAxisIterator(3, 34))
                  .addIterator(document.getTypedAxisIterator(3, 35))
                  .addIterator(document.getTypedAxisIterator(3, 36))
                  .addIterator(document.getTypedAxisIterator(3, 37)))       
                  .setStartNode(i), serializationhandler);
          
          // check if extension, quantityList, sourceList, destinationList, persistentDisposition or sensorElementList are present
          if((document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0)
                  || (document.getTypedAxisIterator(3, 39).setStartNode(i).next() >= 0)
                  || (document.getTypedAxisIterator(3, 40).setStartNode(i).next() >= 0)
                  || (document.getTypedAxisIterator(3, 41).setStartNode(i).next() >= 0)
                  || (document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 
                       && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document))
                  || (document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 
                        && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document))) {
              
              //Create extension tag if any of them are present
              serializationhandler.startElement("extension");
              // The opening condition matches the one in convert$dash$AggregationEvent, with
              // quantityList in place of childQuantityList.
              serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
              serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
              
              //Add the attributes of extension
              applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
              
              //Add quantityList, sourceList and destinationList under extension
              applyTemplates1(document,(new UnionIterator(document)
                      .addIterator(document.getTypedAxisIterator(3, 39))
                      .addIterator(document.getTypedAxisIterator(3, 40))
                      .addIterator(document.getTypedAxisIterator(3, 41)))       
                      .setStartNode(i), serializationhandler);
              
              //check if extension is nested inside extension, or persistentDisposition, or sensorElementList are present
              if(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)).setStartNode(i).next() >= 0
                      || document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)
                      || document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                  
                  //Create the nested extension tag
                  serializationhandler.startElement("extension");
                  // This inner wrapper receives sensorElementList, persistentDisposition and the
                  // element children of an extension nested in the input's extension, in that
                  // order.
                  serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                  serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
                  
                
                  //Add sensorElementList
                  if(document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                      // This is written only when the child exists and the parameter equals "yes".
                      applyTemplates1(document,document.getTypedAxisIterator(3, 43).setStartNode(i), serializationhandler);
                  }
                  
                  //Add persistentDisposition
                  if(document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)) {
                      // The parameter test guards persistentDisposition in the same way.
                      applyTemplates1(document,document.getTypedAxisIterator(3, 42).setStartNode(i), serializationhandler);
                  } 
                  
                  //Add the child elements of the nested extension
                  applyTemplates1(document,new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler);
                  
                  // The inner wrapper closes before the outer input extension's children are
                  // copied.
                  serializationhandler.endElement("extension");
              } 
              
              // As in convert$dash$AggregationEvent, the nested extension among these children has
              // type 23 and is skipped by applyTemplates1, so its content is not repeated.
              applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler);
              
              // The outer extension closes here, and the filtered leftovers follow it.
              serializationhandler.endElement("extension");  
          }
          
          //Add any remaining child elements
          applyTemplates1(document,new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                  new CurrentNodeListFilter() {
                      // Compared with the aggregation filter, this one lists epcList and
                      // quantityList instead of childEPCs and childQuantityList, matching what
                      // this method has already placed.
                      public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                              DOM document = ((From20To12)translet)._dom;
                              return !(document.getNodeNameX(i).equals((String)"eventTime")) && !(document.getNodeNameX(i).equals((String)"recordTime")) 
                               && !(document.getNodeNameX(i).equals((String)"eventTimeZoneOffset")) && !(document.getNodeNameX(i).equals((String)"eventID"))
                               && !(document.getNodeNameX(i).equals((String)"errorDeclaration"))
                               && !(document.getNodeNameX(i).equals((String)"parentID")) && !(document.getNodeNameX(i).equals((String)"epcList"))
                               && !(document.getNodeNameX(i).equals((String)"bizStep")) && !(document.getNodeNameX(i).equals((String)"action"))
                               && !(document.getNodeNameX(i).equals((String)"disposition")) && !(document.getNodeNameX(i).equals((String)"readPoint"))
                               && !(document.getNodeNameX(i).equals((String)"bizLocation")) && !(document.getNodeNameX(i).equals((String)"bizTransactionList"))
                               && !(document.getNodeNameX(i).equals((String)"quantityList")) && !(document.getNodeNameX(i).equals((String)"sourceList"))
                               && !(document.getNodeNameX(i).equals((String)"destinationList")) && !(document.getNodeNameX(i).equals((String)"persistentDisposition"))
                               && !(document.getNodeNameX(i).equals((String)"sensorElementList"))
                               && !(document.getNodeNameX(i).equals((String)"extension"))   ;
                          }
                      },i,this).setStartNode(i), serializationhandler);
     }
    
    
    /**
     * Fills an AssociationEvent, which convert$dash$to$dash$1$dot$2 places two extensions deep and
     * only when includeAssociationEvent is "yes". After the shared fields, one union copies eleven
     * field types in input document order. sensorElementList and persistentDisposition are then
     * written directly in the event, each behind its parameter, and the input extension is rebuilt
     * last.
     */
    @SneakyThrows
    public void convert$dash$AssociationEvent(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
     {
        convert$dash$EPCISEvent(document,iterator,serializationhandler,i);
       
        //Add parentID, childEPCs, childQuantityList, action, bizStep, disposition, readPoint, bizLocation, bizTransactionList, sourceList & destinationList
        applyTemplates1(document,(new UnionIterator(document)
                .addIterator(document.getTypedAxisIterator(3, 45))
                .addIterator(document.getTypedAxisIterator(3, 46))
                .addIterator(document.getTypedAxisIterator(3, 47))
                .addIterator(document.getTypedAxisIterator(3, 33))
                .addIterator(document.getTypedAxisIterator(3, 34))
                .addIterator(document.getTypedAxisIterator(3, 35))
                .addIterator(document.getTypedAxisIterator(3, 36))
                .addIterator(document.getTypedAxisIterator(3, 37))
                .addIterator(document.getTypedAxisIterator(3, 38))
                .addIterator(document.getTypedAxisIterator(3, 40))
                .addIterator(document.getTypedAxisIterator(3, 41)))
                .setStartNode(i), serializationhandler);
        
        // An absent child makes the parameter test irrelevant. A parameter other than "yes" leaves
        // sensorElementList out of this event.
        if((document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0) && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
            applyTemplates1(document,document.getTypedAxisIterator(3, 43).setStartNode(i), serializationhandler);
        }
        
        // persistentDisposition follows sensorElementList here too, independent of input order.
        if((document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0) && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)) {
            applyTemplates1(document,document.getTypedAxisIterator(3, 42).setStartNode(i), serializationhandler);
        }
        
        // check if extension is present
        if((document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0)) 
            {
            
            //Create extension tag if extension is present
            serializationhandler.startElement("extension");
            // Only an input extension opens this wrapper. sensorElementList and
            // persistentDisposition were already written above and play no part in it.
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
            
            //Add the attributes of extension
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
            
            //Add the child elements of extension
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler);
            
            //check if extension is nested inside extension
            if(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)).setStartNode(i).next() >= 0) {
                
                //Create the nested extension tag
                serializationhandler.startElement("extension");
                // Here the outer extension's children are written before the inner wrapper, the
                // reverse of the order in the other event methods. The nested extension child
                // itself has type 23 and is skipped by applyTemplates1, so its content appears
                // only inside this inner wrapper.
                serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
                
              
                //Add the attributes of the nested extension
                applyTemplates1(document,new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
                
                //Add the child elements of the nested extension
                applyTemplates1(document,new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler);
                
                // The inner wrapper closes inside the outer one, which in turn closes next.
                serializationhandler.endElement("extension");
            } 
            
            serializationhandler.endElement("extension");  
        }
        
        //Add any remaining child elements
        applyTemplates1(document,new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                new CurrentNodeListFilter() {
                    public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                            DOM document = ((From20To12)translet)._dom;
                            return !(document.getNodeNameX(i).equals((String)"eventTime")) && !(document.getNodeNameX(i).equals((String)"recordTime")) 
                             && !(document.getNodeNameX(i).equals((String)"eventTimeZoneOffset")) && !(document.getNodeNameX(i).equals((String)"eventID"))
                             && !(document.getNodeNameX(i).equals((String)"errorDeclaration")) && !(document.getNodeNameX(i).equals((String)"parentID"))
                             && !(document.getNodeNameX(i).equals((String)"childEPCs")) && !(document.getNodeNameX(i).equals((String)"childQuantityList"))
                             && !(document.getNodeNameX(i).equals((String)"action")) && !(document.getNodeNameX(i).equals((String)"bizStep"))
                             && !(document.getNodeNameX(i).equals((String)"disposition")) && !(document.getNodeNameX(i).equals((String)"readPoint"))
                             && !(document.getNodeNameX(i).equals((String)"bizLocation")) && !(document.getNodeNameX(i).equals((String)"bizTransactionList"))
                             && !(document.getNodeNameX(i).equals((String)"sourceList")) && !(document.getNodeNameX(i).equals((String)"destinationList"))
                             && !(document.getNodeNameX(i).equals((String)"sensorElementList")) && !(document.getNodeNameX(i).equals((String)"persistentDisposition"))
                             || (document.getNodeNameX(i).equals((String)"extension")) ;
                        }
                    },i,this).setStartNode(i), serializationhandler);
     }
    
    
    /**
     * Builds the 1.2 document from the 2.0 document element i. It writes a new epcis:EPCISDocument
     * with schemaVersion 1.2 and the input's creationDate, then an EPCISBody carrying the input
     * body's attributes, then each element child of the body in document order. EventList children
     * are rebuilt event by event, and any other body child goes through applyTemplates1. The
     * iterator argument is not read.
     */
    @SneakyThrows
    public void convert$dash$to$dash$1$dot$2(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
     {
        serializationhandler.startElement("epcis:EPCISDocument");
        serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
        serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
        // NO_BAD_CHARS: the value needs no escaping. creationDate has no flag because its text
        // comes from input.
        serializationhandler.addUniqueAttribute("schemaVersion", "1.2", ExtendedContentHandler.NO_BAD_CHARS);
        // The translet's StringValueHandler gathers the attribute's text, which is read back as a
        // plain string for the new creationDate attribute.
        StringValueHandler valuehandler = this.stringValueHandler;
        
        // Type 15 is creationDate (sNames[1] plus 14) on the attribute axis. characters writes the
        // string value of the first such attribute into the value handler.
        document.characters(document.getTypedAxisIterator(2, 15).setStartNode(i).next(), valuehandler);
        serializationhandler.addUniqueAttribute("creationDate", valuehandler.getValue(), 0);
        // EPCISBody is started without namespace calls because it sits inside epcis:EPCISDocument,
        // which has already declared the prefixes.
        serializationhandler.startElement("EPCISBody");		
        //Add the attributes of EPCISBody
        applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 16), document.getAxisIterator(2)).setStartNode(i), serializationhandler); 
        
         // Element children of each EPCISBody child of the document element, in document order. If
         // the input had two EPCISBody elements, the children of both would be walked in turn
         // under the single output EPCISBody.
         DTMAxisIterator bodyChildren = new StepIterator(document.getTypedAxisIterator(3, 16), document.getTypedAxisIterator(3, 1)).setStartNode(i);
                   
        // This is a manual loop over bodyChildren. A node number above zero is processed and the
        // loop continues; any other value ends it.
        while(true){                 
         
                final int bodyChild = bodyChildren.next();    
                if(bodyChild > 0) {
                    //For EventList convert the events within
                    if(document.getNodeNameX(bodyChild).equals((String)"EventList")) { 
                        // EventList is rebuilt rather than copied so that each event inside it can
                        // be converted. Its attributes are added while the new element has no
                        // children yet, which the serializer needs, since attributes cannot follow
                        // content.
                        serializationhandler.startElement("EventList");
                        serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                        serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
                        applyTemplates1(document,document.getAxisIterator(2).setStartNode(bodyChild), serializationhandler);
                        
                        // Only element children of this EventList are visited, so text between
                        // events is not written.
                        DTMAxisIterator eventListChildren = document.getTypedAxisIterator(3, 1).setStartNode(bodyChild);
                                        
                        while(true){               
                            
                            final int eventListChild = eventListChildren.next(); 
                            if(eventListChild > 0) {
                                // Each child name is tested against all five event names in turn,
                                // and an element with any other name writes nothing.
                                if(document.getNodeNameX(eventListChild).equals((String)"ObjectEvent")) {
                                    serializationhandler.startElement("ObjectEvent");
                                    serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                                    serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
                                    // Attributes go onto the new event element before
                                    // convert$dash$ObjectEvent adds any children. The same order
                                    // is kept for every event type below.
                                    applyTemplates1(document,document.getAxisIterator(2).setStartNode(eventListChild), serializationhandler);
                                    convert$dash$ObjectEvent(document,eventListChildren,serializationhandler,eventListChild);
                                    serializationhandler.endElement("ObjectEvent");
                                }
                                
                                if(document.getNodeNameX(eventListChild).equals((String)"AggregationEvent")) {
                                    serializationhandler.startElement("AggregationEvent");
                                    serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                                    serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
                                    applyTemplates1(document,document.getAxisIterator(2).setStartNode(eventListChild), serializationhandler);
                                    convert$dash$AggregationEvent(document,eventListChildren,serializationhandler,eventListChild);
                                    serializationhandler.endElement("AggregationEvent");
                                }
                                
                                if(document.getNodeNameX(eventListChild).equals((String)"TransformationEvent")) {
                                    // TransformationEvent is wrapped in one extension element. The
                                    // event element itself gets no namespace calls because its
                                    // wrapper declares them.
                                    serializationhandler.startElement("extension");
                                    serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                                    serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
                                    serializationhandler.startElement("TransformationEvent");
                                    applyTemplates1(document,document.getAxisIterator(2).setStartNode(eventListChild), serializationhandler);
                                    convert$dash$TransformationEvent(document,eventListChildren,serializationhandler,eventListChild);
                                    serializationhandler.endElement("TransformationEvent");
                                    serializationhandler.endElement("extension");
                                }
                                
                                if(document.getNodeNameX(eventListChild).equals((String)"TransactionEvent")) {
                                    serializationhandler.startElement("TransactionEvent");
                                    serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                                    serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");
                                    applyTemplates1(document,document.getAxisIterator(2).setStartNode(eventListChild), serializationhandler);
                                    convert$dash$TransactionEvent(document,eventListChildren,serializationhandler,eventListChild);
                                    serializationhandler.endElement("TransactionEvent");
                                }
                                
                                //Adding AssociationEvent inside a double extension only if includeAssociationEvent is yes
                                if(document.getNodeNameX(eventListChild).equals((String)"AssociationEvent") && BasisLibrary.compare(includeAssociationEvent, "yes", 0, document)) {
                                    // With includeAssociationEvent set to anything but "yes", the
                                    // event is left out of the output entirely rather than copied
                                    // as it is.
                                    serializationhandler.startElement("extension");
                                    serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                                    serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt"); 
                                    // The inner extension and AssociationEvent rely on the
                                    // declarations made on the outer extension.
                                    serializationhandler.startElement("extension");
                                    serializationhandler.startElement("AssociationEvent");
                                    applyTemplates1(document,document.getAxisIterator(2).setStartNode(eventListChild), serializationhandler);
                                    convert$dash$AssociationEvent(document,eventListChildren,serializationhandler,eventListChild);
                                    serializationhandler.endElement("AssociationEvent");
                                    serializationhandler.endElement("extension");  
                                    serializationhandler.endElement("extension");                                                         
                                }
                                 
                                continue;
                            } else {
                                break;
                            }
                        }
                        
                        // EventList closes after its last child, still inside the EPCISBody opened
                        // above.
                        serializationhandler.endElement("EventList");
                    }  else {
                        //Apply templates for other elements i.e non-EventList elements
                        applyTemplates1(document,new SingletonIterator(bodyChild).setStartNode(bodyChild), serializationhandler);                                        
                    }
                    continue;
                } else {
                    break;
                }

              }
        // Elements close in reverse order of opening: EPCISBody first, then the document element.
        serializationhandler.endElement("EPCISBody");
        serializationhandler.endElement("epcis:EPCISDocument");			
     }
    
    
    /**
     * Fills a TransformationEvent that convert$dash$to$dash$1$dot$2 has nested in one extension.
     * After the shared fields, one union copies the input and output lists, transformationID and
     * the bizStep to destinationList group in input document order. ilmd follows as a direct
     * child, then a single extension for sensorElementList, persistentDisposition and the input
     * extension's children.
     */
    @SneakyThrows
    public void convert$dash$TransformationEvent(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
     {
        convert$dash$EPCISEvent(document,iterator,serializationhandler,i);
        
        //Add input and output data, transformationID, bizStep, disposition, readPoint, bizLocation, bizTransactionList, sourceList and destinationList
        applyTemplates1(document,(new UnionIterator(document)
                .addIterator(document.getTypedAxisIterator(3, 48))
                .addIterator(document.getTypedAxisIterator(3, 49))
                .addIterator(document.getTypedAxisIterator(3, 50))
                .addIterator(document.getTypedAxisIterator(3, 51))
                .addIterator(document.getTypedAxisIterator(3, 52))
                .addIterator(document.getTypedAxisIterator(3, 34))
                .addIterator(document.getTypedAxisIterator(3, 35))
                .addIterator(document.getTypedAxisIterator(3, 36))
                .addIterator(document.getTypedAxisIterator(3, 37))
                .addIterator(document.getTypedAxisIterator(3, 38))
                .addIterator(document.getTypedAxisIterator(3, 40))
                .addIterator(document.getTypedAxisIterator(3, 41)))       
                .setStartNode(i), serializationhandler);
        
        //Add ILMD data
        if(document.getTypedAxisIterator(3, 44).setStartNode(i).next() >= 0) {
              // ilmd stays a direct child of the event here, whereas convert$dash$ObjectEvent
              // moves it into the extension.
              applyTemplates1(document,document.getTypedAxisIterator(3, 44).setStartNode(i), serializationhandler);
          }
        
        // check if extension, persistentDisposition or sensorElementList are present
        if((document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 
                     && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document))
                || (document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 
                      && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document))) {
            
            //Create extension tag if any of them are present
            serializationhandler.startElement("extension");
            // This wrapper is opened when there is an input extension, or an enabled
            // persistentDisposition or sensorElementList. Unlike the other event methods, this one
            // builds no inner extension.
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
            
            //Add the attributes of extension
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
            
            //Add sensorElementList
            if(document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                applyTemplates1(document,document.getTypedAxisIterator(3, 43).setStartNode(i), serializationhandler);
            }
            
            //Add persistentDisposition
            if(document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)) {
                applyTemplates1(document,document.getTypedAxisIterator(3, 42).setStartNode(i), serializationhandler);
            } 
            
            // Element children of the input extension are copied last, after sensorElementList and
            // persistentDisposition.
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler);
            
            serializationhandler.endElement("extension");  
        }
        
        //Add any remaining child elements
        applyTemplates1(document,new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                new CurrentNodeListFilter() {
                    // Besides the names shared with the other filters, this one excludes the four
                    // input and output lists, transformationID and ilmd, which were placed above.
                    public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                            DOM document = ((From20To12)translet)._dom;
                            return !(document.getNodeNameX(i).equals((String)"eventTime")) && !(document.getNodeNameX(i).equals((String)"recordTime")) 
                             && !(document.getNodeNameX(i).equals((String)"eventTimeZoneOffset")) && !(document.getNodeNameX(i).equals((String)"eventID"))
                             && !(document.getNodeNameX(i).equals((String)"errorDeclaration"))
                             && !(document.getNodeNameX(i).equals((String)"bizStep")) && !(document.getNodeNameX(i).equals((String)"action"))
                             && !(document.getNodeNameX(i).equals((String)"disposition")) && !(document.getNodeNameX(i).equals((String)"readPoint"))
                             && !(document.getNodeNameX(i).equals((String)"bizLocation")) && !(document.getNodeNameX(i).equals((String)"bizTransactionList"))
                             && !(document.getNodeNameX(i).equals((String)"sourceList")) && !(document.getNodeNameX(i).equals((String)"destinationList"))
                             && !(document.getNodeNameX(i).equals((String)"persistentDisposition")) && !(document.getNodeNameX(i).equals((String)"sensorElementList"))
                             && !(document.getNodeNameX(i).equals((String)"extension"))   
                             && !(document.getNodeNameX(i).equals((String)"inputEPCList")) && !(document.getNodeNameX(i).equals((String)"inputQuantityList"))
                             && !(document.getNodeNameX(i).equals((String)"outputEPCList")) && !(document.getNodeNameX(i).equals((String)"outputQuantityList"))
                             && !(document.getNodeNameX(i).equals((String)"transformationID")) && !(document.getNodeNameX(i).equals((String)"ilmd")) ;
                        }
                    },i,this).setStartNode(i), serializationhandler);
     }
    
    /**
     * Fills an ObjectEvent in this order: shared fields, epcList or an empty one, and the action
     * to bizTransactionList group. Next comes an extension holding quantityList, sourceList,
     * destinationList and ilmd, with an inner extension for sensorElementList,
     * persistentDisposition and extension content. Any child with another name comes last.
     */
    @SneakyThrows
    public void convert$dash$ObjectEvent(final DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler,int i)
     {
        convert$dash$EPCISEvent(document,iterator,serializationhandler,i);
        
        //Add epcList Data
        if(document.getTypedAxisIterator(3, 32).setStartNode(i).next() >= 0) {
            // Every epcList child is copied when at least one exists.
            applyTemplates1(document,document.getTypedAxisIterator(3, 32).setStartNode(i), serializationhandler);
        } else {
            //Create empty epcList if no epcList present
            serializationhandler.startElement("epcList");
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");            
            serializationhandler.endElement("epcList");
        }
        
        // This is the same union as in convert$dash$AggregationEvent, so action through
        // bizTransactionList come out in input document order.
        applyTemplates1(document,(new UnionIterator(document)
                .addIterator(document.getTypedAxisIterator(3, 33))
                .addIterator(document.getTypedAxisIterator(3, 34))
                .addIterator(document.getTypedAxisIterator(3, 35))
                .addIterator(document.getTypedAxisIterator(3, 36))
                .addIterator(document.getTypedAxisIterator(3, 37))
                .addIterator(document.getTypedAxisIterator(3, 38)))       
                .setStartNode(i), serializationhandler);
        
        // check if extension, quantityList, sourceList, destinationList, persistentDisposition, sensorElementList or ilmd are present
        if((document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 39).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 40).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 41).setStartNode(i).next() >= 0)
                || (document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 
                     && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document))
                || (document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 
                      && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document))
                || (document.getTypedAxisIterator(3, 44).setStartNode(i).next() >= 0)) {
            
            //Create extension tag if any of them are present
            serializationhandler.startElement("extension");
            // ilmd alone is enough to open this wrapper, and that extra test is the only
            // difference from the TransactionEvent condition.
            serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
            serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
            
            //Add the attributes of extension
            applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
            
            //Add quantityList, sourceList and destinationList under extension
            applyTemplates1(document,(new UnionIterator(document)
                    .addIterator(document.getTypedAxisIterator(3, 39))
                    .addIterator(document.getTypedAxisIterator(3, 40))
                    .addIterator(document.getTypedAxisIterator(3, 41)))       
                    .setStartNode(i), serializationhandler);
            
            //Add ILMD data
            if(document.getTypedAxisIterator(3, 44).setStartNode(i).next() >= 0) {
                // ilmd goes inside the outer extension, after the three lists.
                applyTemplates1(document,document.getTypedAxisIterator(3, 44).setStartNode(i), serializationhandler);
            }
            
            //check if extension, or persistentDisposition, or sensorElementList are present
            if(document.getTypedAxisIterator(3, 23).setStartNode(i).next() >= 0
                    || document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)
                    || document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                
                //Create the nested extension tag
                serializationhandler.startElement("extension");
                // The condition above tests for the plain extension child, not for one nested in
                // it, so any input extension opens this inner wrapper too.
                serializationhandler.namespaceAfterStartElement("epcis", "urn:epcglobal:epcis:xsd:1");
                serializationhandler.namespaceAfterStartElement("xalan", "http://xml.apache.org/xslt");	
                
                //Add the attributes of the nested extension
                applyTemplates1(document,new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getAxisIterator(2)).setStartNode(i), serializationhandler);
                
                //Add sensorElementList
                if(document.getTypedAxisIterator(3, 43).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includeSensorElementList, "yes", 0, document)) {
                    applyTemplates1(document,document.getTypedAxisIterator(3, 43).setStartNode(i), serializationhandler);
                }
                
                //Add persistentDisposition
                if(document.getTypedAxisIterator(3, 42).setStartNode(i).next() >= 0 && BasisLibrary.compare(this.includePersistentDisposition, "yes", 0, document)) {
                    applyTemplates1(document,document.getTypedAxisIterator(3, 42).setStartNode(i), serializationhandler);
                } 
                
                 // Inside the inner wrapper, the nested extension's element children come first,
                 // followed by the outer input extension's children. The nested extension element
                 // among the latter has type 23 and is skipped by applyTemplates1, so nothing is
                 // written twice.
                 applyTemplates1(document,new StepIterator(new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 23)), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler); //Bundle any sub element of the nested extension
                 
                
                //Bundle any sub element of extension
                applyTemplates1(document,new StepIterator(document.getTypedAxisIterator(3, 23), document.getTypedAxisIterator(3, 1)).setStartNode(i), serializationhandler); 
                                
                // Both input extension levels end up inside this inner wrapper, which closes
                // before the outer one.
                serializationhandler.endElement("extension");          
            } 
            
            serializationhandler.endElement("extension");  
        }
        
        //Add any remaining child elements
        applyTemplates1(document,new CurrentNodeListIterator(document.getTypedAxisIterator(3, 1),
                new CurrentNodeListFilter() {
                    // The excluded names include quantityList and ilmd, matching what this method
                    // placed inside the extension.
                    public final boolean test(int i,int position,int last,int currentNode,AbstractTranslet translet,DTMAxisIterator iterator) {
                            DOM document = ((From20To12)translet)._dom;
                            return !(document.getNodeNameX(i).equals((String)"eventTime")) && !(document.getNodeNameX(i).equals((String)"recordTime")) 
                             && !(document.getNodeNameX(i).equals((String)"eventTimeZoneOffset")) && !(document.getNodeNameX(i).equals((String)"eventID"))
                             && !(document.getNodeNameX(i).equals((String)"errorDeclaration")) && !(document.getNodeNameX(i).equals((String)"epcList"))
                             && !(document.getNodeNameX(i).equals((String)"bizStep")) && !(document.getNodeNameX(i).equals((String)"action"))
                             && !(document.getNodeNameX(i).equals((String)"disposition")) && !(document.getNodeNameX(i).equals((String)"readPoint"))
                             && !(document.getNodeNameX(i).equals((String)"bizLocation")) && !(document.getNodeNameX(i).equals((String)"bizTransactionList"))
                             && !(document.getNodeNameX(i).equals((String)"quantityList")) && !(document.getNodeNameX(i).equals((String)"sourceList"))
                             && !(document.getNodeNameX(i).equals((String)"destinationList")) && !(document.getNodeNameX(i).equals((String)"persistentDisposition")) 
                             && !(document.getNodeNameX(i).equals((String)"sensorElementList")) && !(document.getNodeNameX(i).equals((String)"ilmd")) 
                             && !(document.getNodeNameX(i).equals((String)"extension"))  ;
                        }
                    },i,this).setStartNode(i), serializationhandler);
     }
    
    

    /**
     * Walks the nodes from the iterator and dispatches on each node's expanded type. Root and
     * document nodes (0 and 9) recurse into their children, and text and attribute nodes,
     * including the named attributes 14 and 15, are written as character data. An element whose
     * parent is the document node is either converted or copied whole. An element deeper down
     * falls through to the recursion into its children. Any other type, such as a comment or
     * processing instruction, is skipped together with its subtree.
     */
    public final void applyTemplates(DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler)
        throws TransletException
    {
        while(true)
         {
            final int i = iterator.next();
            if(i>=0) {
               switch(document.getExpandedTypeID(i))
                {
                default:
                    continue;

                case 1: 
                case 16: 
                case 17: 
                case 18: 
                case 19: 
                case 20: 
                case 21: 
                case 22: 
                case 23: 
                case 24: 
                case 25: 
                case 26: 
                case 27: 
                case 28: 
                case 29: 
                case 30: 
                case 31: 
                case 32: 
                case 33: 
                case 34: 
                case 35: 
                case 36: 
                case 37: 
                case 38: 
                case 39: 
                case 40: 
                case 41: 
                case 42: 
                case 43: 
                case 44: 
                case 45: 
                case 46: 
                case 47: 
                case 48: 
                case 49: 
                case 50: 
                case 51:
                case 52:{
                        // Only the document element, whose parent has type 9, is handled in this
                        // block. For any other element, the break leads to the recursion after the
                        // switch.
                        if(document.getExpandedTypeID(document.getParent(i)) != 9) {
                            break;
                        }
                        
                        // The name test uses the qualified name, so a document element with
                        // another prefix is copied rather than converted. compare with an iterator
                        // over schemaVersion (type 14) and operator 0 is true when that
                        // attribute's value equals "2.0"; a missing attribute or any other version
                        // also leads to the copy.
                        if(document.getNodeNameX(i).equals((String)"epcis:EPCISDocument") && BasisLibrary.compare(document.getTypedAxisIterator(2, 14).setStartNode(i), "2.0", 0, document)) {
                            convert$dash$to$dash$1$dot$2(document,iterator,serializationhandler,i);   
                        }  
                        else {
                            //Any other root element is copied as is
                            document.copy(i,serializationhandler);
                        }
                    }

                     // Once the document element has been converted or copied, the walk moves on
                     // without recursing into its subtree.
                     continue;       	    
    		    case 2: 
    		    case 3: 
    		    case 14: 
    		    case 15: 
    		    {
                        
                    // Character data met on the way down is written as it is and never recursed
                    // into.
                    document.characters(i,serializationhandler);
                    continue;
                }
                // Root and document nodes leave the switch and reach the recursion below.
                case 9: 
                case 0:
                	break;
               }
               //Process the children of root nodes and of elements not directly under the root
               applyTemplates(document,document.getChildren(i),serializationhandler);
            } else {
                break;
            }
         }
    }
    
    /**
     * Deep copy used by every convert method. Element types 1 and 24 to 52 are re-created in their
     * own namespace and filled by recursion; attributes, including types 14 and 15, are
     * shallow-copied; text is written as characters; root and document nodes recurse into their
     * children. Types 16 to 23, EPCISBody through extension, fall under default and are skipped
     * with their whole subtree. Callers therefore rebuild those elements by hand and reach their
     * attributes and children through step iterators.
     */
    @SneakyThrows
    public final void applyTemplates1(DOM document,DTMAxisIterator iterator,SerializationHandler serializationhandler)
        throws TransletException
    {
        while(true)
         {
            final int i = iterator.next();
            if(i>=0) {
                switch(document.getExpandedTypeID(i))
                {
            default:
                continue;

             case 1: 
             case 24: 
             case 25: 
             case 26: 
             case 27: 
             case 28: 
             case 29: 
             case 30: 
             case 31: 
             case 32: 
             case 33: 
             case 34: 
             case 35: 
             case 36: 
             case 37: 
             case 38: 
             case 39: 
             case 40: 
             case 41: 
             case 42: 
             case 43: 
             case 44: 
             case 45: 
             case 46: 
             case 47: 
             case 48: 
             case 49: 
             case 50: 
             case 51:
             case 52:{
                     String name = document.getNodeNameX(i);
                         // checkQName rejects an invalid qualified name before it is used as a
                         // tag.
                         BasisLibrary.checkQName(name);
                         // startXslElement opens the element under the source node's namespace URI
                         // and returns the tag name that endElement must be given.
                         String elementName = BasisLibrary.startXslElement(name,document.getNamespaceName(i),serializationhandler,document,i);
                         // Attributes sit right after their element and before its children in
                         // document order, so the union yields them first and they are added while
                         // the new element can still take attributes.
                         applyTemplates1(document,new UnionIterator(document).addIterator(document.getAxisIterator(2)).addIterator(document.getAxisIterator(3)).setStartNode(i),serializationhandler);
                         serializationhandler.endElement(elementName);

                 }continue;

     		    case 2: 
     		    case 15: 
     		    case 14: {
                                   
                     String shallowCopyTag;    
                        if(document.getNodeNameX(i).equals((String)"xmlns:epcis")) {
                            //to make sure epcis namespace is not declared twice after endElement
                        } else if ((shallowCopyTag = document.shallowCopy(i,serializationhandler)) != null && shallowCopyTag.length() != 0) {
                            // For the attribute nodes handled here no tag is expected. The check
                            // closes an element only if shallowCopy actually returned a non-empty
                            // tag.
                            serializationhandler.endElement(shallowCopyTag);
                        }

                     continue;
                  }
                 
                 case 3:    
                           
                     // Text inside copied elements is written unchanged.
                     document.characters(i,serializationhandler);
                     continue;
                         
                 // Root and document nodes are transparent, and only their children are processed.
                 case 0:
                 case 9:  
                            
                     applyTemplates1(document,document.getChildren(i),serializationhandler);                              
                     continue;
                         
                        
                }
                
            } else {
                break;
            }
         }
    }
     
    
    
     /**
      * Runs once at class load, before any constructor, so the runtime never receives an unfilled
      * table. The three arrays run in parallel with 39 entries each. A new name needs matching
      * entries in sUris and sTypes and shifts the type ID of every name after it.
      */
     static 
    {
        sNames = new String[39];
        // Index order carries meaning: schemaVersion at 0 is type 14, creationDate at 1 is type 15
        // and EPCISBody at 2 is type 16.
        sNames[0] = "schemaVersion";
        sNames[1] = "creationDate";
        sNames[2] = "EPCISBody";
        sNames[3] = "EventList";
        sNames[4] = "ObjectEvent";
        sNames[5] = "AggregationEvent";
        sNames[6] = "TransformationEvent";
        sNames[7] = "TransactionEvent";
        sNames[8] = "AssociationEvent";
        // extension at index 9 is type 23, the last of the types that applyTemplates1 skips.
        sNames[9] = "extension";
        // eventTime at index 10 is type 24, the first named type that applyTemplates1 copies.
        sNames[10] = "eventTime";
        sNames[11] = "recordTime";
        sNames[12] = "eventTimeZoneOffset";
        sNames[13] = "eventID";
        sNames[14] = "errorDeclaration";
        sNames[15] = "declarationTime";
        sNames[16] = "reason";
        sNames[17] = "correctiveEventIDs";
        sNames[18] = "epcList";
        sNames[19] = "action";
        sNames[20] = "bizStep";
        sNames[21] = "disposition";
        sNames[22] = "readPoint";
        sNames[23] = "bizLocation";
        sNames[24] = "bizTransactionList";
        sNames[25] = "quantityList";
        sNames[26] = "sourceList";
        sNames[27] = "destinationList";
        sNames[28] = "persistentDisposition";
        sNames[29] = "sensorElementList";
        sNames[30] = "ilmd";
        sNames[31] = "parentID";
        sNames[32] = "childEPCs";
        sNames[33] = "childQuantityList";
        sNames[34] = "inputEPCList";
        sNames[35] = "inputQuantityList";
        sNames[36] = "outputEPCList";
        sNames[37] = "outputQuantityList";
        // transformationID at index 38 is type 52, the highest case in both switch statements.
        sNames[38] = "transformationID";

        sUris = new String[39];
        // Every entry in sUris is null, so none of the names is registered with a namespace URI.
        sUris[0] = null;
        sUris[1] = null;
        sUris[2] = null;
        sUris[3] = null;
        sUris[4] = null;
        sUris[5] = null;
        sUris[6] = null;
        sUris[7] = null;
        sUris[8] = null;
        sUris[9] = null;
        sUris[10] = null;
        sUris[11] = null;
        sUris[12] = null;
        sUris[13] = null;
        sUris[14] = null;
        sUris[15] = null;
        sUris[16] = null;
        sUris[17] = null;
        sUris[18] = null;
        sUris[19] = null;
        sUris[20] = null;
        sUris[21] = null;
        sUris[22] = null;
        sUris[23] = null;
        sUris[24] = null;
        sUris[25] = null;
        sUris[26] = null;
        sUris[27] = null;
        sUris[28] = null;
        sUris[29] = null;
        sUris[30] = null;
        sUris[31] = null;
        sUris[32] = null;
        sUris[33] = null;
        sUris[34] = null;
        sUris[35] = null;
        sUris[36] = null;
        sUris[37] = null;
        sUris[38] = null;

        sTypes = new int[39];
        // The value 2 registers schemaVersion and creationDate as attribute names, which is why
        // types 14 and 15 share the attribute cases in both switches.
        sTypes[0] = 2;
        sTypes[1] = 2;
        // The value 1 registers this name and every later one as an element name.
        sTypes[2] = 1;
        sTypes[3] = 1;
        sTypes[4] = 1;
        sTypes[5] = 1;
        sTypes[6] = 1;
        sTypes[7] = 1;
        sTypes[8] = 1;
        sTypes[9] = 1;
        sTypes[10] = 1;
        sTypes[11] = 1;
        sTypes[12] = 1;
        sTypes[13] = 1;
        sTypes[14] = 1;
        sTypes[15] = 1;
        sTypes[16] = 1;
        sTypes[17] = 1;
        sTypes[18] = 1;
        sTypes[19] = 1;
        sTypes[20] = 1;
        sTypes[21] = 1;
        sTypes[22] = 1;
        sTypes[23] = 1;
        sTypes[24] = 1;
        sTypes[25] = 1;
        sTypes[26] = 1;
        sTypes[27] = 1;
        sTypes[28] = 1;
        sTypes[29] = 1;
        sTypes[30] = 1;
        sTypes[31] = 1;
        sTypes[32] = 1;
        sTypes[33] = 1;
        sTypes[34] = 1;
        sTypes[35] = 1;
        sTypes[36] = 1;
        sTypes[37] = 1;
        sTypes[38] = 1;

        // This array has length zero, so no namespace entries are registered.
        sNamespaces = new String[0];
    }
}
