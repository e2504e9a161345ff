package com.ym.bwwd.download

/**
 * The notification a download shows while it runs: its title and description.
 */
class Notify(val title: String, val desc: String)
