// Stand-in of AndroidAutoSize (not served): the marker of an activity kept out of screen adaptation.
package me.jessyan.autosize.internal

interface CancelAdapt
