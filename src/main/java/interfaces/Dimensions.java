/*
 * Supplies a catalogue of shared java.awt.Dimension objects, each a fixed width and height named
 * as D_ followed by the width, an underscore and the height, so code can hand out ready-made sizes
 * instead of building new ones. The plain constants are sorted by height and then by width. At
 * their core is a gap-free run of height-25 sizes for every width from 0 to 550. A closing block
 * maps role names for button, check box, spinner and field sizes onto entries defined earlier.
 * Every constant is built once, when the interface is first initialized, and all users then share
 * those same objects.
 */
package interfaces;

import java.awt.Dimension;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written on
 * each line add nothing, and the constants are visible wherever the interface is. There are no
 * methods. A class may implement Dimensions only to use the names bare, while any other class
 * reaches them qualified, as in Dimensions.D_BUTTON. Final pins only the reference: the object
 * behind each name keeps writable width and height fields. Users must treat these sizes as
 * read-only, because a change made through one reference is seen by every other user of that
 * constant.
 */
public interface Dimensions {
	/**
	 * Zero on both axes. This is the first entry of an order kept down to the last plain constant:
	 * ascending height, and within one height, ascending width.
	 */
	static final Dimension D_0_0 = new Dimension(0, 0);

	/**
	 * Height-0 sizes from here to D_400_0 fix only a width. D_25_0, for example, is 25 across with
	 * no extent downward, so it adds horizontal room without adding any height.
	 */
	static final Dimension D_2_0 = new Dimension(2, 0);
	static final Dimension D_5_0 = new Dimension(5, 0);
	static final Dimension D_10_0 = new Dimension(10, 0);
	static final Dimension D_20_0 = new Dimension(20, 0);
	static final Dimension D_25_0 = new Dimension(25, 0);
	static final Dimension D_50_0 = new Dimension(50, 0);
	static final Dimension D_150_0 = new Dimension(150, 0);
	static final Dimension D_250_0 = new Dimension(250, 0);
	/**
	 * 400 is the widest of the height-0 sizes, and no wider zero-height constant exists.
	 */
	static final Dimension D_400_0 = new Dimension(400, 0);

	/**
	 * The single 1 by 1 entry, the only height-1 size, and the smallest constant that is nonzero
	 * on both axes.
	 */
	static final Dimension D_1_1 = new Dimension(1, 1);
	/**
	 * Width-0 sizes mirror the height-0 group. One sits at the head of several heights, from D_0_2
	 * up to D_0_300, and each gives height alone, so D_0_9 means 9 down and nothing across.
	 */
	static final Dimension D_0_2 = new Dimension(0, 2);
	static final Dimension D_0_5 = new Dimension(0, 5);
	static final Dimension D_0_9 = new Dimension(0, 9);
	static final Dimension D_0_10 = new Dimension(0, 10);
	/**
	 * 350 across by 10 down, the only height-10 size with a nonzero width.
	 */
	static final Dimension D_350_10 = new Dimension(350, 10);
	/**
	 * Height 14 has a bare entry, followed by widths 68 and 100 at that height.
	 */
	static final Dimension D_0_14 = new Dimension(0, 14);
	static final Dimension D_68_14 = new Dimension(68, 14);
	static final Dimension D_100_14 = new Dimension(100, 14);
	/**
	 * Height 15 pairs with widths 0, 15, 80 and 200. D_15_15 is the smallest square after D_1_1.
	 */
	static final Dimension D_0_15 = new Dimension(0, 15);
	static final Dimension D_15_15 = new Dimension(15, 15);
	static final Dimension D_80_15 = new Dimension(80, 15);
	static final Dimension D_200_15 = new Dimension(200, 15);
	/**
	 * Height 16 exists only in its width-0 form.
	 */
	static final Dimension D_0_16 = new Dimension(0, 16);
	static final Dimension D_18_18 = new Dimension(18, 18); // check box
	/**
	 * The height-20 group holds 15 sizes: the bare D_0_20, the square D_20_20, and widths from 25
	 * to 250 at irregular steps.
	 */
	static final Dimension D_0_20 = new Dimension(0, 20);
	static final Dimension D_20_20 = new Dimension(20, 20);
	static final Dimension D_25_20 = new Dimension(25, 20);
	static final Dimension D_50_20 = new Dimension(50, 20);
	static final Dimension D_76_20 = new Dimension(76, 20);
	static final Dimension D_78_20 = new Dimension(78, 20);
	static final Dimension D_80_20 = new Dimension(80, 20);
	static final Dimension D_90_20 = new Dimension(90, 20);
	static final Dimension D_98_20 = new Dimension(98, 20);
	/**
	 * 100 by 20 is five units shorter than the button size D_100_25 further down. The two are
	 * separate objects and compare unequal, because equals checks height as well as width.
	 */
	static final Dimension D_100_20 = new Dimension(100, 20);
	static final Dimension D_105_20 = new Dimension(105, 20);
	static final Dimension D_115_20 = new Dimension(115, 20);
	static final Dimension D_157_20 = new Dimension(157, 20);
	static final Dimension D_200_20 = new Dimension(200, 20);
	static final Dimension D_250_20 = new Dimension(250, 20);

	/**
	 * From here through D_550_25, every whole width from 0 to 550 has its own height-25 entry, 551
	 * constants with no gaps. A width w in that range is therefore always found as D_w_25. A width
	 * outside it, such as 551, has no constant and needs new Dimension(551, 25) or a new entry
	 * placed after D_550_25 to keep the order.
	 */
	static final Dimension D_0_25 = new Dimension(0, 25);
	static final Dimension D_1_25 = new Dimension(1, 25);
	static final Dimension D_2_25 = new Dimension(2, 25);
	static final Dimension D_3_25 = new Dimension(3, 25);
	static final Dimension D_4_25 = new Dimension(4, 25);
	static final Dimension D_5_25 = new Dimension(5, 25);
	static final Dimension D_6_25 = new Dimension(6, 25);
	static final Dimension D_7_25 = new Dimension(7, 25);
	static final Dimension D_8_25 = new Dimension(8, 25);
	static final Dimension D_9_25 = new Dimension(9, 25);
	static final Dimension D_10_25 = new Dimension(10, 25);
	static final Dimension D_11_25 = new Dimension(11, 25);
	static final Dimension D_12_25 = new Dimension(12, 25);
	static final Dimension D_13_25 = new Dimension(13, 25);
	static final Dimension D_14_25 = new Dimension(14, 25);
	static final Dimension D_15_25 = new Dimension(15, 25);
	static final Dimension D_16_25 = new Dimension(16, 25);
	static final Dimension D_17_25 = new Dimension(17, 25);
	static final Dimension D_18_25 = new Dimension(18, 25);
	static final Dimension D_19_25 = new Dimension(19, 25);
	static final Dimension D_20_25 = new Dimension(20, 25);
	static final Dimension D_21_25 = new Dimension(21, 25);
	static final Dimension D_22_25 = new Dimension(22, 25);
	static final Dimension D_23_25 = new Dimension(23, 25);
	static final Dimension D_24_25 = new Dimension(24, 25);
	static final Dimension D_25_25 = new Dimension(25, 25);
	/**
	 * Also reachable as D_FIELD_1_DIGITS. The field sizes start at this width of 27 and climb by 7
	 * for each further digit, ending at D_90_25 for ten digits.
	 */
	static final Dimension D_26_25 = new Dimension(26, 25);
	static final Dimension D_27_25 = new Dimension(27, 25);
	static final Dimension D_28_25 = new Dimension(28, 25);
	static final Dimension D_29_25 = new Dimension(29, 25);
	static final Dimension D_30_25 = new Dimension(30, 25);
	static final Dimension D_31_25 = new Dimension(31, 25);
	static final Dimension D_32_25 = new Dimension(32, 25);
	static final Dimension D_33_25 = new Dimension(33, 25);
	static final Dimension D_34_25 = new Dimension(34, 25);
	static final Dimension D_35_25 = new Dimension(35, 25);
	static final Dimension D_36_25 = new Dimension(36, 25);
	static final Dimension D_37_25 = new Dimension(37, 25);
	static final Dimension D_38_25 = new Dimension(38, 25);
	/**
	 * Also reachable as D_SPINNER_1_DIGITS. The spinner sizes start at this width of 39, which is
	 * 12 more than the one-digit field width of 27, and climb by 7 per digit.
	 */
	static final Dimension D_39_25 = new Dimension(39, 25);
	static final Dimension D_40_25 = new Dimension(40, 25);
	static final Dimension D_41_25 = new Dimension(41, 25);
	static final Dimension D_42_25 = new Dimension(42, 25);
	static final Dimension D_43_25 = new Dimension(43, 25);
	static final Dimension D_44_25 = new Dimension(44, 25);
	static final Dimension D_45_25 = new Dimension(45, 25);
	static final Dimension D_46_25 = new Dimension(46, 25);
	static final Dimension D_47_25 = new Dimension(47, 25);
	static final Dimension D_48_25 = new Dimension(48, 25);
	static final Dimension D_49_25 = new Dimension(49, 25);
	static final Dimension D_50_25 = new Dimension(50, 25);
	static final Dimension D_51_25 = new Dimension(51, 25);
	static final Dimension D_52_25 = new Dimension(52, 25);
	static final Dimension D_53_25 = new Dimension(53, 25);
	static final Dimension D_54_25 = new Dimension(54, 25);
	static final Dimension D_55_25 = new Dimension(55, 25);
	static final Dimension D_56_25 = new Dimension(56, 25);
	static final Dimension D_57_25 = new Dimension(57, 25);
	static final Dimension D_58_25 = new Dimension(58, 25);
	static final Dimension D_59_25 = new Dimension(59, 25);
	static final Dimension D_60_25 = new Dimension(60, 25);
	static final Dimension D_61_25 = new Dimension(61, 25);
	static final Dimension D_62_25 = new Dimension(62, 25);
	static final Dimension D_63_25 = new Dimension(63, 25);
	static final Dimension D_64_25 = new Dimension(64, 25);
	static final Dimension D_65_25 = new Dimension(65, 25);
	static final Dimension D_66_25 = new Dimension(66, 25);
	static final Dimension D_67_25 = new Dimension(67, 25);
	static final Dimension D_68_25 = new Dimension(68, 25);
	static final Dimension D_69_25 = new Dimension(69, 25);
	static final Dimension D_70_25 = new Dimension(70, 25);
	static final Dimension D_71_25 = new Dimension(71, 25);
	static final Dimension D_72_25 = new Dimension(72, 25);
	static final Dimension D_73_25 = new Dimension(73, 25);
	static final Dimension D_74_25 = new Dimension(74, 25);
	static final Dimension D_75_25 = new Dimension(75, 25);
	static final Dimension D_76_25 = new Dimension(76, 25);
	static final Dimension D_77_25 = new Dimension(77, 25);
	static final Dimension D_78_25 = new Dimension(78, 25);
	static final Dimension D_79_25 = new Dimension(79, 25);
	static final Dimension D_80_25 = new Dimension(80, 25);
	static final Dimension D_81_25 = new Dimension(81, 25);
	static final Dimension D_82_25 = new Dimension(82, 25);
	static final Dimension D_83_25 = new Dimension(83, 25);
	static final Dimension D_84_25 = new Dimension(84, 25);
	static final Dimension D_85_25 = new Dimension(85, 25);
	static final Dimension D_86_25 = new Dimension(86, 25);
	static final Dimension D_87_25 = new Dimension(87, 25);
	static final Dimension D_88_25 = new Dimension(88, 25);
	static final Dimension D_89_25 = new Dimension(89, 25);
	static final Dimension D_90_25 = new Dimension(90, 25);
	static final Dimension D_91_25 = new Dimension(91, 25);
	static final Dimension D_92_25 = new Dimension(92, 25);
	static final Dimension D_93_25 = new Dimension(93, 25);
	static final Dimension D_94_25 = new Dimension(94, 25);
	static final Dimension D_95_25 = new Dimension(95, 25);
	static final Dimension D_96_25 = new Dimension(96, 25);
	static final Dimension D_97_25 = new Dimension(97, 25);
	static final Dimension D_98_25 = new Dimension(98, 25);
	static final Dimension D_99_25 = new Dimension(99, 25);
	/**
	 * D_BUTTON below is this very object, so D_BUTTON == D_100_25 holds by identity, not just by
	 * equals.
	 */
	static final Dimension D_100_25 = new Dimension(100, 25); // button
	static final Dimension D_101_25 = new Dimension(101, 25);
	static final Dimension D_102_25 = new Dimension(102, 25);
	static final Dimension D_103_25 = new Dimension(103, 25);
	static final Dimension D_104_25 = new Dimension(104, 25);
	static final Dimension D_105_25 = new Dimension(105, 25);
	static final Dimension D_106_25 = new Dimension(106, 25);
	static final Dimension D_107_25 = new Dimension(107, 25);
	static final Dimension D_108_25 = new Dimension(108, 25);
	static final Dimension D_109_25 = new Dimension(109, 25);
	static final Dimension D_110_25 = new Dimension(110, 25);
	static final Dimension D_111_25 = new Dimension(111, 25);
	static final Dimension D_112_25 = new Dimension(112, 25);
	static final Dimension D_113_25 = new Dimension(113, 25);
	static final Dimension D_114_25 = new Dimension(114, 25);
	static final Dimension D_115_25 = new Dimension(115, 25);
	static final Dimension D_116_25 = new Dimension(116, 25);
	static final Dimension D_117_25 = new Dimension(117, 25);
	static final Dimension D_118_25 = new Dimension(118, 25);
	static final Dimension D_119_25 = new Dimension(119, 25);
	static final Dimension D_120_25 = new Dimension(120, 25);
	static final Dimension D_121_25 = new Dimension(121, 25);
	static final Dimension D_122_25 = new Dimension(122, 25);
	static final Dimension D_123_25 = new Dimension(123, 25);
	static final Dimension D_124_25 = new Dimension(124, 25);
	static final Dimension D_125_25 = new Dimension(125, 25);
	static final Dimension D_126_25 = new Dimension(126, 25);
	static final Dimension D_127_25 = new Dimension(127, 25);
	static final Dimension D_128_25 = new Dimension(128, 25);
	static final Dimension D_129_25 = new Dimension(129, 25);
	static final Dimension D_130_25 = new Dimension(130, 25);
	static final Dimension D_131_25 = new Dimension(131, 25);
	static final Dimension D_132_25 = new Dimension(132, 25);
	static final Dimension D_133_25 = new Dimension(133, 25);
	static final Dimension D_134_25 = new Dimension(134, 25);
	static final Dimension D_135_25 = new Dimension(135, 25);
	static final Dimension D_136_25 = new Dimension(136, 25);
	static final Dimension D_137_25 = new Dimension(137, 25);
	static final Dimension D_138_25 = new Dimension(138, 25);
	static final Dimension D_139_25 = new Dimension(139, 25);
	static final Dimension D_140_25 = new Dimension(140, 25);
	static final Dimension D_141_25 = new Dimension(141, 25);
	static final Dimension D_142_25 = new Dimension(142, 25);
	static final Dimension D_143_25 = new Dimension(143, 25);
	static final Dimension D_144_25 = new Dimension(144, 25);
	static final Dimension D_145_25 = new Dimension(145, 25);
	static final Dimension D_146_25 = new Dimension(146, 25);
	static final Dimension D_147_25 = new Dimension(147, 25);
	static final Dimension D_148_25 = new Dimension(148, 25);
	static final Dimension D_149_25 = new Dimension(149, 25);
	static final Dimension D_150_25 = new Dimension(150, 25);
	static final Dimension D_151_25 = new Dimension(151, 25);
	static final Dimension D_152_25 = new Dimension(152, 25);
	static final Dimension D_153_25 = new Dimension(153, 25);
	static final Dimension D_154_25 = new Dimension(154, 25);
	static final Dimension D_155_25 = new Dimension(155, 25);
	static final Dimension D_156_25 = new Dimension(156, 25);
	static final Dimension D_157_25 = new Dimension(157, 25);
	static final Dimension D_158_25 = new Dimension(158, 25);
	static final Dimension D_159_25 = new Dimension(159, 25);
	static final Dimension D_160_25 = new Dimension(160, 25);
	static final Dimension D_161_25 = new Dimension(161, 25);
	static final Dimension D_162_25 = new Dimension(162, 25);
	static final Dimension D_163_25 = new Dimension(163, 25);
	static final Dimension D_164_25 = new Dimension(164, 25);
	static final Dimension D_165_25 = new Dimension(165, 25);
	static final Dimension D_166_25 = new Dimension(166, 25);
	static final Dimension D_167_25 = new Dimension(167, 25);
	static final Dimension D_168_25 = new Dimension(168, 25);
	static final Dimension D_169_25 = new Dimension(169, 25);
	static final Dimension D_170_25 = new Dimension(170, 25);
	static final Dimension D_171_25 = new Dimension(171, 25);
	static final Dimension D_172_25 = new Dimension(172, 25);
	static final Dimension D_173_25 = new Dimension(173, 25);
	static final Dimension D_174_25 = new Dimension(174, 25);
	static final Dimension D_175_25 = new Dimension(175, 25);
	static final Dimension D_176_25 = new Dimension(176, 25);
	static final Dimension D_177_25 = new Dimension(177, 25);
	static final Dimension D_178_25 = new Dimension(178, 25);
	static final Dimension D_179_25 = new Dimension(179, 25);
	static final Dimension D_180_25 = new Dimension(180, 25);
	static final Dimension D_181_25 = new Dimension(181, 25);
	static final Dimension D_182_25 = new Dimension(182, 25);
	static final Dimension D_183_25 = new Dimension(183, 25);
	static final Dimension D_184_25 = new Dimension(184, 25);
	static final Dimension D_185_25 = new Dimension(185, 25);
	static final Dimension D_186_25 = new Dimension(186, 25);
	static final Dimension D_187_25 = new Dimension(187, 25);
	static final Dimension D_188_25 = new Dimension(188, 25);
	static final Dimension D_189_25 = new Dimension(189, 25);
	static final Dimension D_190_25 = new Dimension(190, 25);
	static final Dimension D_191_25 = new Dimension(191, 25);
	static final Dimension D_192_25 = new Dimension(192, 25);
	static final Dimension D_193_25 = new Dimension(193, 25);
	static final Dimension D_194_25 = new Dimension(194, 25);
	static final Dimension D_195_25 = new Dimension(195, 25);
	static final Dimension D_196_25 = new Dimension(196, 25);
	static final Dimension D_197_25 = new Dimension(197, 25);
	static final Dimension D_198_25 = new Dimension(198, 25);
	static final Dimension D_199_25 = new Dimension(199, 25);
	static final Dimension D_200_25 = new Dimension(200, 25);
	static final Dimension D_201_25 = new Dimension(201, 25);
	static final Dimension D_202_25 = new Dimension(202, 25);
	static final Dimension D_203_25 = new Dimension(203, 25);
	static final Dimension D_204_25 = new Dimension(204, 25);
	static final Dimension D_205_25 = new Dimension(205, 25);
	static final Dimension D_206_25 = new Dimension(206, 25);
	static final Dimension D_207_25 = new Dimension(207, 25);
	static final Dimension D_208_25 = new Dimension(208, 25);
	static final Dimension D_209_25 = new Dimension(209, 25);
	static final Dimension D_210_25 = new Dimension(210, 25);
	static final Dimension D_211_25 = new Dimension(211, 25);
	static final Dimension D_212_25 = new Dimension(212, 25);
	static final Dimension D_213_25 = new Dimension(213, 25);
	static final Dimension D_214_25 = new Dimension(214, 25);
	static final Dimension D_215_25 = new Dimension(215, 25);
	static final Dimension D_216_25 = new Dimension(216, 25);
	static final Dimension D_217_25 = new Dimension(217, 25);
	static final Dimension D_218_25 = new Dimension(218, 25);
	static final Dimension D_219_25 = new Dimension(219, 25);
	static final Dimension D_220_25 = new Dimension(220, 25);
	static final Dimension D_221_25 = new Dimension(221, 25);
	static final Dimension D_222_25 = new Dimension(222, 25);
	static final Dimension D_223_25 = new Dimension(223, 25);
	static final Dimension D_224_25 = new Dimension(224, 25);
	static final Dimension D_225_25 = new Dimension(225, 25);
	static final Dimension D_226_25 = new Dimension(226, 25);
	static final Dimension D_227_25 = new Dimension(227, 25);
	static final Dimension D_228_25 = new Dimension(228, 25);
	static final Dimension D_229_25 = new Dimension(229, 25);
	static final Dimension D_230_25 = new Dimension(230, 25);
	static final Dimension D_231_25 = new Dimension(231, 25);
	static final Dimension D_232_25 = new Dimension(232, 25);
	static final Dimension D_233_25 = new Dimension(233, 25);
	static final Dimension D_234_25 = new Dimension(234, 25);
	static final Dimension D_235_25 = new Dimension(235, 25);
	static final Dimension D_236_25 = new Dimension(236, 25);
	static final Dimension D_237_25 = new Dimension(237, 25);
	static final Dimension D_238_25 = new Dimension(238, 25);
	static final Dimension D_239_25 = new Dimension(239, 25);
	static final Dimension D_240_25 = new Dimension(240, 25);
	static final Dimension D_241_25 = new Dimension(241, 25);
	static final Dimension D_242_25 = new Dimension(242, 25);
	static final Dimension D_243_25 = new Dimension(243, 25);
	static final Dimension D_244_25 = new Dimension(244, 25);
	static final Dimension D_245_25 = new Dimension(245, 25);
	static final Dimension D_246_25 = new Dimension(246, 25);
	static final Dimension D_247_25 = new Dimension(247, 25);
	static final Dimension D_248_25 = new Dimension(248, 25);
	static final Dimension D_249_25 = new Dimension(249, 25);
	static final Dimension D_250_25 = new Dimension(250, 25);
	static final Dimension D_251_25 = new Dimension(251, 25);
	static final Dimension D_252_25 = new Dimension(252, 25);
	static final Dimension D_253_25 = new Dimension(253, 25);
	static final Dimension D_254_25 = new Dimension(254, 25);
	static final Dimension D_255_25 = new Dimension(255, 25);
	static final Dimension D_256_25 = new Dimension(256, 25);
	static final Dimension D_257_25 = new Dimension(257, 25);
	static final Dimension D_258_25 = new Dimension(258, 25);
	static final Dimension D_259_25 = new Dimension(259, 25);
	static final Dimension D_260_25 = new Dimension(260, 25);
	static final Dimension D_261_25 = new Dimension(261, 25);
	static final Dimension D_262_25 = new Dimension(262, 25);
	static final Dimension D_263_25 = new Dimension(263, 25);
	static final Dimension D_264_25 = new Dimension(264, 25);
	static final Dimension D_265_25 = new Dimension(265, 25);
	static final Dimension D_266_25 = new Dimension(266, 25);
	static final Dimension D_267_25 = new Dimension(267, 25);
	static final Dimension D_268_25 = new Dimension(268, 25);
	static final Dimension D_269_25 = new Dimension(269, 25);
	static final Dimension D_270_25 = new Dimension(270, 25);
	static final Dimension D_271_25 = new Dimension(271, 25);
	static final Dimension D_272_25 = new Dimension(272, 25);
	static final Dimension D_273_25 = new Dimension(273, 25);
	static final Dimension D_274_25 = new Dimension(274, 25);
	static final Dimension D_275_25 = new Dimension(275, 25);
	static final Dimension D_276_25 = new Dimension(276, 25);
	static final Dimension D_277_25 = new Dimension(277, 25);
	static final Dimension D_278_25 = new Dimension(278, 25);
	static final Dimension D_279_25 = new Dimension(279, 25);
	static final Dimension D_280_25 = new Dimension(280, 25);
	static final Dimension D_281_25 = new Dimension(281, 25);
	static final Dimension D_282_25 = new Dimension(282, 25);
	static final Dimension D_283_25 = new Dimension(283, 25);
	static final Dimension D_284_25 = new Dimension(284, 25);
	static final Dimension D_285_25 = new Dimension(285, 25);
	static final Dimension D_286_25 = new Dimension(286, 25);
	static final Dimension D_287_25 = new Dimension(287, 25);
	static final Dimension D_288_25 = new Dimension(288, 25);
	static final Dimension D_289_25 = new Dimension(289, 25);
	static final Dimension D_290_25 = new Dimension(290, 25);
	static final Dimension D_291_25 = new Dimension(291, 25);
	static final Dimension D_292_25 = new Dimension(292, 25);
	static final Dimension D_293_25 = new Dimension(293, 25);
	static final Dimension D_294_25 = new Dimension(294, 25);
	static final Dimension D_295_25 = new Dimension(295, 25);
	static final Dimension D_296_25 = new Dimension(296, 25);
	static final Dimension D_297_25 = new Dimension(297, 25);
	static final Dimension D_298_25 = new Dimension(298, 25);
	static final Dimension D_299_25 = new Dimension(299, 25);
	static final Dimension D_300_25 = new Dimension(300, 25);
	static final Dimension D_301_25 = new Dimension(301, 25);
	static final Dimension D_302_25 = new Dimension(302, 25);
	static final Dimension D_303_25 = new Dimension(303, 25);
	static final Dimension D_304_25 = new Dimension(304, 25);
	static final Dimension D_305_25 = new Dimension(305, 25);
	static final Dimension D_306_25 = new Dimension(306, 25);
	static final Dimension D_307_25 = new Dimension(307, 25);
	static final Dimension D_308_25 = new Dimension(308, 25);
	static final Dimension D_309_25 = new Dimension(309, 25);
	static final Dimension D_310_25 = new Dimension(310, 25);
	static final Dimension D_311_25 = new Dimension(311, 25);
	static final Dimension D_312_25 = new Dimension(312, 25);
	static final Dimension D_313_25 = new Dimension(313, 25);
	static final Dimension D_314_25 = new Dimension(314, 25);
	static final Dimension D_315_25 = new Dimension(315, 25);
	static final Dimension D_316_25 = new Dimension(316, 25);
	static final Dimension D_317_25 = new Dimension(317, 25);
	static final Dimension D_318_25 = new Dimension(318, 25);
	static final Dimension D_319_25 = new Dimension(319, 25);
	static final Dimension D_320_25 = new Dimension(320, 25);
	static final Dimension D_321_25 = new Dimension(321, 25);
	static final Dimension D_322_25 = new Dimension(322, 25);
	static final Dimension D_323_25 = new Dimension(323, 25);
	static final Dimension D_324_25 = new Dimension(324, 25);
	static final Dimension D_325_25 = new Dimension(325, 25);
	static final Dimension D_326_25 = new Dimension(326, 25);
	static final Dimension D_327_25 = new Dimension(327, 25);
	static final Dimension D_328_25 = new Dimension(328, 25);
	static final Dimension D_329_25 = new Dimension(329, 25);
	static final Dimension D_330_25 = new Dimension(330, 25);
	static final Dimension D_331_25 = new Dimension(331, 25);
	static final Dimension D_332_25 = new Dimension(332, 25);
	static final Dimension D_333_25 = new Dimension(333, 25);
	static final Dimension D_334_25 = new Dimension(334, 25);
	static final Dimension D_335_25 = new Dimension(335, 25);
	static final Dimension D_336_25 = new Dimension(336, 25);
	static final Dimension D_337_25 = new Dimension(337, 25);
	static final Dimension D_338_25 = new Dimension(338, 25);
	static final Dimension D_339_25 = new Dimension(339, 25);
	static final Dimension D_340_25 = new Dimension(340, 25);
	static final Dimension D_341_25 = new Dimension(341, 25);
	static final Dimension D_342_25 = new Dimension(342, 25);
	static final Dimension D_343_25 = new Dimension(343, 25);
	static final Dimension D_344_25 = new Dimension(344, 25);
	static final Dimension D_345_25 = new Dimension(345, 25);
	static final Dimension D_346_25 = new Dimension(346, 25);
	static final Dimension D_347_25 = new Dimension(347, 25);
	static final Dimension D_348_25 = new Dimension(348, 25);
	static final Dimension D_349_25 = new Dimension(349, 25);
	static final Dimension D_350_25 = new Dimension(350, 25);
	static final Dimension D_351_25 = new Dimension(351, 25);
	static final Dimension D_352_25 = new Dimension(352, 25);
	static final Dimension D_353_25 = new Dimension(353, 25);
	static final Dimension D_354_25 = new Dimension(354, 25);
	static final Dimension D_355_25 = new Dimension(355, 25);
	static final Dimension D_356_25 = new Dimension(356, 25);
	static final Dimension D_357_25 = new Dimension(357, 25);
	static final Dimension D_358_25 = new Dimension(358, 25);
	static final Dimension D_359_25 = new Dimension(359, 25);
	static final Dimension D_360_25 = new Dimension(360, 25);
	static final Dimension D_361_25 = new Dimension(361, 25);
	static final Dimension D_362_25 = new Dimension(362, 25);
	static final Dimension D_363_25 = new Dimension(363, 25);
	static final Dimension D_364_25 = new Dimension(364, 25);
	static final Dimension D_365_25 = new Dimension(365, 25);
	static final Dimension D_366_25 = new Dimension(366, 25);
	static final Dimension D_367_25 = new Dimension(367, 25);
	static final Dimension D_368_25 = new Dimension(368, 25);
	static final Dimension D_369_25 = new Dimension(369, 25);
	static final Dimension D_370_25 = new Dimension(370, 25);
	static final Dimension D_371_25 = new Dimension(371, 25);
	static final Dimension D_372_25 = new Dimension(372, 25);
	static final Dimension D_373_25 = new Dimension(373, 25);
	static final Dimension D_374_25 = new Dimension(374, 25);
	static final Dimension D_375_25 = new Dimension(375, 25);
	static final Dimension D_376_25 = new Dimension(376, 25);
	static final Dimension D_377_25 = new Dimension(377, 25);
	static final Dimension D_378_25 = new Dimension(378, 25);
	static final Dimension D_379_25 = new Dimension(379, 25);
	static final Dimension D_380_25 = new Dimension(380, 25);
	static final Dimension D_381_25 = new Dimension(381, 25);
	static final Dimension D_382_25 = new Dimension(382, 25);
	static final Dimension D_383_25 = new Dimension(383, 25);
	static final Dimension D_384_25 = new Dimension(384, 25);
	static final Dimension D_385_25 = new Dimension(385, 25);
	static final Dimension D_386_25 = new Dimension(386, 25);
	static final Dimension D_387_25 = new Dimension(387, 25);
	static final Dimension D_388_25 = new Dimension(388, 25);
	static final Dimension D_389_25 = new Dimension(389, 25);
	static final Dimension D_390_25 = new Dimension(390, 25);
	static final Dimension D_391_25 = new Dimension(391, 25);
	static final Dimension D_392_25 = new Dimension(392, 25);
	static final Dimension D_393_25 = new Dimension(393, 25);
	static final Dimension D_394_25 = new Dimension(394, 25);
	static final Dimension D_395_25 = new Dimension(395, 25);
	static final Dimension D_396_25 = new Dimension(396, 25);
	static final Dimension D_397_25 = new Dimension(397, 25);
	static final Dimension D_398_25 = new Dimension(398, 25);
	static final Dimension D_399_25 = new Dimension(399, 25);
	static final Dimension D_400_25 = new Dimension(400, 25);
	static final Dimension D_401_25 = new Dimension(401, 25);
	static final Dimension D_402_25 = new Dimension(402, 25);
	static final Dimension D_403_25 = new Dimension(403, 25);
	static final Dimension D_404_25 = new Dimension(404, 25);
	static final Dimension D_405_25 = new Dimension(405, 25);
	static final Dimension D_406_25 = new Dimension(406, 25);
	static final Dimension D_407_25 = new Dimension(407, 25);
	static final Dimension D_408_25 = new Dimension(408, 25);
	static final Dimension D_409_25 = new Dimension(409, 25);
	static final Dimension D_410_25 = new Dimension(410, 25);
	static final Dimension D_411_25 = new Dimension(411, 25);
	static final Dimension D_412_25 = new Dimension(412, 25);
	static final Dimension D_413_25 = new Dimension(413, 25);
	static final Dimension D_414_25 = new Dimension(414, 25);
	static final Dimension D_415_25 = new Dimension(415, 25);
	static final Dimension D_416_25 = new Dimension(416, 25);
	static final Dimension D_417_25 = new Dimension(417, 25);
	static final Dimension D_418_25 = new Dimension(418, 25);
	static final Dimension D_419_25 = new Dimension(419, 25);
	static final Dimension D_420_25 = new Dimension(420, 25);
	static final Dimension D_421_25 = new Dimension(421, 25);
	static final Dimension D_422_25 = new Dimension(422, 25);
	static final Dimension D_423_25 = new Dimension(423, 25);
	static final Dimension D_424_25 = new Dimension(424, 25);
	static final Dimension D_425_25 = new Dimension(425, 25);
	static final Dimension D_426_25 = new Dimension(426, 25);
	static final Dimension D_427_25 = new Dimension(427, 25);
	static final Dimension D_428_25 = new Dimension(428, 25);
	static final Dimension D_429_25 = new Dimension(429, 25);
	static final Dimension D_430_25 = new Dimension(430, 25);
	static final Dimension D_431_25 = new Dimension(431, 25);
	static final Dimension D_432_25 = new Dimension(432, 25);
	static final Dimension D_433_25 = new Dimension(433, 25);
	static final Dimension D_434_25 = new Dimension(434, 25);
	static final Dimension D_435_25 = new Dimension(435, 25);
	static final Dimension D_436_25 = new Dimension(436, 25);
	static final Dimension D_437_25 = new Dimension(437, 25);
	static final Dimension D_438_25 = new Dimension(438, 25);
	static final Dimension D_439_25 = new Dimension(439, 25);
	static final Dimension D_440_25 = new Dimension(440, 25);
	static final Dimension D_441_25 = new Dimension(441, 25);
	static final Dimension D_442_25 = new Dimension(442, 25);
	static final Dimension D_443_25 = new Dimension(443, 25);
	static final Dimension D_444_25 = new Dimension(444, 25);
	static final Dimension D_445_25 = new Dimension(445, 25);
	static final Dimension D_446_25 = new Dimension(446, 25);
	static final Dimension D_447_25 = new Dimension(447, 25);
	static final Dimension D_448_25 = new Dimension(448, 25);
	static final Dimension D_449_25 = new Dimension(449, 25);
	static final Dimension D_450_25 = new Dimension(450, 25);
	static final Dimension D_451_25 = new Dimension(451, 25);
	static final Dimension D_452_25 = new Dimension(452, 25);
	static final Dimension D_453_25 = new Dimension(453, 25);
	static final Dimension D_454_25 = new Dimension(454, 25);
	static final Dimension D_455_25 = new Dimension(455, 25);
	static final Dimension D_456_25 = new Dimension(456, 25);
	static final Dimension D_457_25 = new Dimension(457, 25);
	static final Dimension D_458_25 = new Dimension(458, 25);
	static final Dimension D_459_25 = new Dimension(459, 25);
	static final Dimension D_460_25 = new Dimension(460, 25);
	static final Dimension D_461_25 = new Dimension(461, 25);
	static final Dimension D_462_25 = new Dimension(462, 25);
	static final Dimension D_463_25 = new Dimension(463, 25);
	static final Dimension D_464_25 = new Dimension(464, 25);
	static final Dimension D_465_25 = new Dimension(465, 25);
	static final Dimension D_466_25 = new Dimension(466, 25);
	static final Dimension D_467_25 = new Dimension(467, 25);
	static final Dimension D_468_25 = new Dimension(468, 25);
	static final Dimension D_469_25 = new Dimension(469, 25);
	static final Dimension D_470_25 = new Dimension(470, 25);
	static final Dimension D_471_25 = new Dimension(471, 25);
	static final Dimension D_472_25 = new Dimension(472, 25);
	static final Dimension D_473_25 = new Dimension(473, 25);
	static final Dimension D_474_25 = new Dimension(474, 25);
	static final Dimension D_475_25 = new Dimension(475, 25);
	static final Dimension D_476_25 = new Dimension(476, 25);
	static final Dimension D_477_25 = new Dimension(477, 25);
	static final Dimension D_478_25 = new Dimension(478, 25);
	static final Dimension D_479_25 = new Dimension(479, 25);
	static final Dimension D_480_25 = new Dimension(480, 25);
	static final Dimension D_481_25 = new Dimension(481, 25);
	static final Dimension D_482_25 = new Dimension(482, 25);
	static final Dimension D_483_25 = new Dimension(483, 25);
	static final Dimension D_484_25 = new Dimension(484, 25);
	static final Dimension D_485_25 = new Dimension(485, 25);
	static final Dimension D_486_25 = new Dimension(486, 25);
	static final Dimension D_487_25 = new Dimension(487, 25);
	static final Dimension D_488_25 = new Dimension(488, 25);
	static final Dimension D_489_25 = new Dimension(489, 25);
	static final Dimension D_490_25 = new Dimension(490, 25);
	static final Dimension D_491_25 = new Dimension(491, 25);
	static final Dimension D_492_25 = new Dimension(492, 25);
	static final Dimension D_493_25 = new Dimension(493, 25);
	static final Dimension D_494_25 = new Dimension(494, 25);
	static final Dimension D_495_25 = new Dimension(495, 25);
	static final Dimension D_496_25 = new Dimension(496, 25);
	static final Dimension D_497_25 = new Dimension(497, 25);
	static final Dimension D_498_25 = new Dimension(498, 25);
	static final Dimension D_499_25 = new Dimension(499, 25);
	static final Dimension D_500_25 = new Dimension(500, 25);
	static final Dimension D_501_25 = new Dimension(501, 25);
	static final Dimension D_502_25 = new Dimension(502, 25);
	static final Dimension D_503_25 = new Dimension(503, 25);
	static final Dimension D_504_25 = new Dimension(504, 25);
	static final Dimension D_505_25 = new Dimension(505, 25);
	static final Dimension D_506_25 = new Dimension(506, 25);
	static final Dimension D_507_25 = new Dimension(507, 25);
	static final Dimension D_508_25 = new Dimension(508, 25);
	static final Dimension D_509_25 = new Dimension(509, 25);
	static final Dimension D_510_25 = new Dimension(510, 25);
	static final Dimension D_511_25 = new Dimension(511, 25);
	static final Dimension D_512_25 = new Dimension(512, 25);
	static final Dimension D_513_25 = new Dimension(513, 25);
	static final Dimension D_514_25 = new Dimension(514, 25);
	static final Dimension D_515_25 = new Dimension(515, 25);
	static final Dimension D_516_25 = new Dimension(516, 25);
	static final Dimension D_517_25 = new Dimension(517, 25);
	static final Dimension D_518_25 = new Dimension(518, 25);
	static final Dimension D_519_25 = new Dimension(519, 25);
	static final Dimension D_520_25 = new Dimension(520, 25);
	static final Dimension D_521_25 = new Dimension(521, 25);
	static final Dimension D_522_25 = new Dimension(522, 25);
	static final Dimension D_523_25 = new Dimension(523, 25);
	static final Dimension D_524_25 = new Dimension(524, 25);
	static final Dimension D_525_25 = new Dimension(525, 25);
	static final Dimension D_526_25 = new Dimension(526, 25);
	static final Dimension D_527_25 = new Dimension(527, 25);
	static final Dimension D_528_25 = new Dimension(528, 25);
	static final Dimension D_529_25 = new Dimension(529, 25);
	static final Dimension D_530_25 = new Dimension(530, 25);
	static final Dimension D_531_25 = new Dimension(531, 25);
	static final Dimension D_532_25 = new Dimension(532, 25);
	static final Dimension D_533_25 = new Dimension(533, 25);
	static final Dimension D_534_25 = new Dimension(534, 25);
	static final Dimension D_535_25 = new Dimension(535, 25);
	static final Dimension D_536_25 = new Dimension(536, 25);
	static final Dimension D_537_25 = new Dimension(537, 25);
	static final Dimension D_538_25 = new Dimension(538, 25);
	static final Dimension D_539_25 = new Dimension(539, 25);
	static final Dimension D_540_25 = new Dimension(540, 25);
	static final Dimension D_541_25 = new Dimension(541, 25);
	static final Dimension D_542_25 = new Dimension(542, 25);
	static final Dimension D_543_25 = new Dimension(543, 25);
	static final Dimension D_544_25 = new Dimension(544, 25);
	static final Dimension D_545_25 = new Dimension(545, 25);
	static final Dimension D_546_25 = new Dimension(546, 25);
	static final Dimension D_547_25 = new Dimension(547, 25);
	static final Dimension D_548_25 = new Dimension(548, 25);
	static final Dimension D_549_25 = new Dimension(549, 25);
	/**
	 * The last of the height-25 run. 550 is the widest height-25 size defined, and the next entry
	 * jumps to height 30.
	 */
	static final Dimension D_550_25 = new Dimension(550, 25);
	/**
	 * Height-30 sizes come in widths 0, 30, 100, 110, 120, 150, 177, 200 and 999, again in
	 * ascending width.
	 */
	static final Dimension D_0_30 = new Dimension(0, 30);
	static final Dimension D_30_30 = new Dimension(30, 30);
	static final Dimension D_100_30 = new Dimension(100, 30);
	static final Dimension D_110_30 = new Dimension(110, 30);
	static final Dimension D_120_30 = new Dimension(120, 30);
	static final Dimension D_150_30 = new Dimension(150, 30);
	static final Dimension D_177_30 = new Dimension(177, 30);
	static final Dimension D_200_30 = new Dimension(200, 30);
	/**
	 * 999 across is the widest entry in the interface at any height, wider even than the 800-wide
	 * sizes near the end.
	 */
	static final Dimension D_999_30 = new Dimension(999, 30);

	/**
	 * Height 35 appears only as a bare height, with no width.
	 */
	static final Dimension D_0_35 = new Dimension(0, 35);

	/**
	 * Height 40 has a bare entry and the 40 by 40 square.
	 */
	static final Dimension D_0_40 = new Dimension(0, 40);
	static final Dimension D_40_40 = new Dimension(40, 40);

	/**
	 * The height-50 group has eight sizes, from a bare height of 50 up to 150 by 50, including the
	 * square D_50_50.
	 */
	static final Dimension D_0_50 = new Dimension(0, 50);
	static final Dimension D_5_50 = new Dimension(5, 50);
	static final Dimension D_25_50 = new Dimension(25, 50);
	static final Dimension D_50_50 = new Dimension(50, 50);
	static final Dimension D_70_50 = new Dimension(70, 50);
	static final Dimension D_100_50 = new Dimension(100, 50);
	static final Dimension D_125_50 = new Dimension(125, 50);
	static final Dimension D_150_50 = new Dimension(150, 50);

	/**
	 * 25 across by 60 down, the only height-60 size.
	 */
	static final Dimension D_25_60 = new Dimension(25, 60);

	/**
	 * Two 400-wide sizes at heights 63 and 68, five units apart.
	 */
	static final Dimension D_400_63 = new Dimension(400, 63);
	static final Dimension D_400_68 = new Dimension(400, 68);

	static final Dimension D_50_70 = new Dimension(50, 70);

	/**
	 * Squares from here to D_96_96 sit among the height groups: 70, 78, 80, 83, 86, 90 and 96 on a
	 * side. Squares of 100, 140 and 258 follow later.
	 */
	static final Dimension D_70_70 = new Dimension(70, 70);

	static final Dimension D_78_78 = new Dimension(78, 78);
	static final Dimension D_250_78 = new Dimension(250, 78);

	static final Dimension D_80_80 = new Dimension(80, 80);
	static final Dimension D_200_80 = new Dimension(200, 80);

	static final Dimension D_259_82 = new Dimension(259, 82);

	static final Dimension D_83_83 = new Dimension(83, 83);

	/**
	 * 60 by 84 is narrower than it is tall, and its height of 84 has no other entry.
	 */
	static final Dimension D_60_84 = new Dimension(60, 84);

	static final Dimension D_86_86 = new Dimension(86, 86);

	static final Dimension D_90_90 = new Dimension(90, 90);

	static final Dimension D_96_96 = new Dimension(96, 96);
	static final Dimension D_272_96 = new Dimension(272, 96);

	/**
	 * The height-100 group has seven sizes: a bare 100 and widths 50, 70, 100, 150, 276 and 400.
	 */
	static final Dimension D_0_100 = new Dimension(0, 100);
	static final Dimension D_50_100 = new Dimension(50, 100);
	static final Dimension D_70_100 = new Dimension(70, 100);
	static final Dimension D_100_100 = new Dimension(100, 100);
	static final Dimension D_150_100 = new Dimension(150, 100);
	static final Dimension D_276_100 = new Dimension(276, 100);
	/**
	 * 400-wide sizes recur at many heights: 0, 25, 63, 68, 100, 196, 210, 278, 300, 303 and 392.
	 * Because the list is sorted by height, the 400-wide entry for a given height is found at that
	 * height's place in the order, if one exists.
	 */
	static final Dimension D_400_100 = new Dimension(400, 100);

	/**
	 * Height 110 pairs a narrow 70 with a wide 300. D_300_120 and D_300_151 carry the 300-wide
	 * sizes on to greater heights.
	 */
	static final Dimension D_70_110 = new Dimension(70, 110);
	static final Dimension D_300_110 = new Dimension(300, 110);

	static final Dimension D_300_120 = new Dimension(300, 120);

	static final Dimension D_140_140 = new Dimension(140, 140);

	/**
	 * Height 150 has a bare entry and widths 100, 200 and 250.
	 */
	static final Dimension D_0_150 = new Dimension(0, 150);
	static final Dimension D_100_150 = new Dimension(100, 150);
	static final Dimension D_200_150 = new Dimension(200, 150);
	static final Dimension D_250_150 = new Dimension(250, 150);
	static final Dimension D_300_151 = new Dimension(300, 151);

	static final Dimension D_120_168 = new Dimension(119, 168);

	/**
	 * 204 by 182, the only height-182 size.
	 */
	static final Dimension D_204_182 = new Dimension(204, 182);

	/**
	 * Heights 195 and 196 carry three near-equal sizes, 126 by 195, 126 by 196 and 128 by 196,
	 * which differ by one or two units, next to the bare D_0_195 and the wide D_400_196.
	 */
	static final Dimension D_0_195 = new Dimension(0, 195);
	static final Dimension D_126_195 = new Dimension(126, 195);

	static final Dimension D_126_196 = new Dimension(126, 196);
	static final Dimension D_128_196 = new Dimension(128, 196);
	static final Dimension D_400_196 = new Dimension(400, 196);

	/**
	 * 500 across occurs three times: at height 25 in the long run, here at 200, and below at 335.
	 */
	static final Dimension D_500_200 = new Dimension(500, 200);

	static final Dimension D_0_205 = new Dimension(0, 205);

	static final Dimension D_0_210 = new Dimension(0, 210);
	static final Dimension D_400_210 = new Dimension(400, 210);

	/**
	 * Height 250 exists only as a bare height.
	 */
	static final Dimension D_0_250 = new Dimension(0, 250);

	/**
	 * 258 by 258 is the largest square in the interface.
	 */
	static final Dimension D_258_258 = new Dimension(258, 258);

	/**
	 * Height 278 pairs widths 200 and 400.
	 */
	static final Dimension D_200_278 = new Dimension(200, 278);
	static final Dimension D_400_278 = new Dimension(400, 278);

	/**
	 * Height 300 has a bare entry and widths 100 and 400. D_400_303, right after, is three units
	 * taller at the same width.
	 */
	static final Dimension D_0_300 = new Dimension(0, 300);
	static final Dimension D_100_300 = new Dimension(100, 300);
	static final Dimension D_400_300 = new Dimension(400, 300);
	static final Dimension D_400_303 = new Dimension(400, 303);

	static final Dimension D_500_335 = new Dimension(500, 335);

	/**
	 * 400 by 392 is the tallest of the 400-wide sizes.
	 */
	static final Dimension D_400_392 = new Dimension(400, 392);

	/**
	 * 200 by 400, twice as tall as it is wide.
	 */
	static final Dimension D_200_400 = new Dimension(200, 400);

	/**
	 * The three 800-wide sizes rise in height by 100 each: 400, 500 and 600.
	 */
	static final Dimension D_800_400 = new Dimension(800, 400);

	static final Dimension D_800_500 = new Dimension(800, 500);

	static final Dimension D_800_600 = new Dimension(800, 600);

	/**
	 * The tallest entry, 842 down, and the last one built with new. Every name after it reuses an
	 * object created above.
	 */
	static final Dimension D_595_842 = new Dimension(595, 842);

	/**
	 * Role names start here and create no objects of their own. Each is initialized to a constant
	 * above, so it shares that exact object, and a change to D_100_25 would show through D_BUTTON
	 * too. These names must stay below their targets, because Java rejects an interface field
	 * initializer that reads, by simple name, a field declared later in the same interface.
	 */
	static final Dimension D_BUTTON = D_100_25;
	/**
	 * Points at the 18 by 18 square, so the empty check box size and D_18_18 are one object.
	 */
	static final Dimension D_CHECK_BOX_EMPTY = D_18_18;
	/**
	 * Spinner widths follow width = 39 + 7 * (digits - 1), with height 25 throughout. For 4 digits
	 * that is 39 + 7 * 3 = 60, which gives D_60_25 three lines down. Each step of one digit adds
	 * exactly 7 units of width.
	 */
	static final Dimension D_SPINNER_1_DIGITS = D_39_25;
	static final Dimension D_SPINNER_2_DIGITS = D_46_25;
	static final Dimension D_SPINNER_3_DIGITS = D_53_25;
	static final Dimension D_SPINNER_4_DIGITS = D_60_25;
	static final Dimension D_SPINNER_5_DIGITS = D_67_25;
	static final Dimension D_SPINNER_6_DIGITS = D_74_25;
	static final Dimension D_SPINNER_7_DIGITS = D_81_25;
	static final Dimension D_SPINNER_8_DIGITS = D_88_25;
	static final Dimension D_SPINNER_9_DIGITS = D_95_25;
	/**
	 * At 10 digits the rule gives 39 + 7 * 9 = 102, the widest named spinner. Longer spinners have
	 * no role name, but the height-25 run still holds their sizes up to 74 digits, where 39 + 7 *
	 * 73 = 550 lands on D_550_25.
	 */
	static final Dimension D_SPINNER_10_DIGITS = D_102_25;

	/**
	 * Field widths follow width = 27 + 7 * (digits - 1), the same 7-per-digit step as spinners but
	 * 12 narrower at every digit count. For 3 digits the field is D_41_25 and the spinner is
	 * D_53_25, and 53 - 41 = 12.
	 */
	static final Dimension D_FIELD_1_DIGITS = D_27_25;
	static final Dimension D_FIELD_2_DIGITS = D_34_25;
	static final Dimension D_FIELD_3_DIGITS = D_41_25;
	static final Dimension D_FIELD_4_DIGITS = D_48_25;
	static final Dimension D_FIELD_5_DIGITS = D_55_25;
	static final Dimension D_FIELD_6_DIGITS = D_62_25;
	static final Dimension D_FIELD_7_DIGITS = D_69_25;
	static final Dimension D_FIELD_8_DIGITS = D_76_25;
	static final Dimension D_FIELD_9_DIGITS = D_83_25;
	/**
	 * 10 digits gives 27 + 7 * 9 = 90. The rule stays inside the height-25 run up to 75 digits,
	 * where 27 + 7 * 74 = 545. At 76 digits it would need 552, past the last constant, D_550_25.
	 */
	static final Dimension D_FIELD_10_DIGITS = D_90_25;
}
