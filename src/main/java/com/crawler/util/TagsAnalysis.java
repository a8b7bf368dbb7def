/*
 * Extracts readable text blocks from a Jsoup element. analysis first removes every tag named in
 * cleanList from the subtree, then walks the direct children and skips those with empty text. It
 * collects non-div children directly and passes div children to tryAddDiv, which reaches their
 * innermost divs. The collected elements build up in writeList across calls. print, printWithClass
 * and printToPdf emit them, and printToPdf writes each one as a paragraph and then closes the
 * document.
 */
package com.crawler.util;

import com.itextpdf.layout.Document;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TagsAnalysis {
	
	/**
	 * Elements chosen for output, in the order they were found; it is never cleared, so repeated
	 * analysis calls append to it.
	 */
	private List<Element> writeList=new ArrayList<>();
	/**
	 * Selectors whose matches are removed from the tree before collection; the removal changes the
	 * caller's DOM.
	 */
	private List<String> cleanList=new ArrayList<>();
	private List<String> analysisList=new ArrayList<>();
	
	private void initCleanList(){
		cleanList.add("script");
		cleanList.add("form");
		cleanList.add("meta");
		cleanList.add("style");
		cleanList.add("font");
	}
	
	private void initAnalysisList(){
		analysisList.add("p");
		analysisList.add("li");
		analysisList.add("img");
		analysisList.add("a");
		analysisList.add("pre");
		analysisList.add("table");
	}
	
	public void analysisCallback(String tagSelect){
		
	}
	
	private void init(){
		initCleanList();
		initAnalysisList();
	}
	
	/**
	 * Fills both lists with their default tags, so callers can adjust them through the setters
	 * before analysis.
	 */
	public TagsAnalysis(){
		init();
	}
	
	public List<String> getAnalysisList() {
		return analysisList;
	}

	public void setAnalysisList(List<String> analysisList) {
		this.analysisList = analysisList;
	}

	public List<Element> getWriteList() {
		return writeList;
	}

	public void setWriteList(List<Element> writeList) {
		this.writeList = writeList;
	}

	public List<String> getCleanList() {
		return cleanList;
	}

	public void setCleanList(List<String> cleanList) {
		this.cleanList = cleanList;
	}

	
	private boolean isDiv(Element element){
		if(element.tagName().equals("div")){
			return true;
		}
		return false;
	}
	
	public void analysis(Element element){
		cleanTags(element);
		Elements es=element.children();
		for(Element e : es){
			// text() includes all descendants, so a child is skipped only when its whole subtree
			// has no text.
			if(e.text().equals("")) continue;
			if(isDiv(e)){
				tryAddDiv(e);
			}else{
				writeList.add(e);
			}
		}
	}
	
	// Descends into nested divs; a div is kept only when it holds no child div.
	public void tryAddDiv(Element e){
		// A div with exactly one child node is kept without looking inside, even when that node is
		// itself a div.
		if(e.childNodeSize()==1){
			writeList.add(e);
			return;
		}
		Elements children=e.children();
		boolean havediv=false;
		for(Element child : children){
			if(isDiv(child)){
				havediv=true;
				tryAddDiv(child);
			}
		}
		// Non-div children of a div that also holds divs are dropped. For example,
		// <div><p>a</p><div>b</div></div> keeps only the inner div.
		if(!havediv) writeList.add(e);
	}
	
	public void print(){
		for(Element e : writeList){
			System.out.println(e.text());
		}
	}
	
	public void printWithClass(){
		for(Element e : writeList){
			System.out.println(e.className()+"\t"+e.text());
		}
	}
	
	/**
	 * Does nothing when doc is null; otherwise it writes each element's text as an indented
	 * paragraph and then closes doc, which cannot be reused afterwards.
	 */
	public void printToPdf(Document doc){
		if(doc!=null){
			for(Element e : writeList){
				PDFUtil.addParagraph(doc, e.text());
			}
			doc.close();
		}
	}
	
	public void printToPdf(String filePath){
		Document doc=null;
		try {
			 // If creation fails, the exception is printed and doc stays null, so the overload
			 // below writes nothing.
			 doc=PDFUtil.createPdfDoc(filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		printToPdf(doc);
	}
	
	public void cleanTags(Element e){
		for(String cleanSelect : cleanList){
			// select searches the whole subtree, so matching tags are removed at any depth.
			Elements es=e.select(cleanSelect);
			for(Element element : es){
				element.remove();
			}
		}
	}
	
}
